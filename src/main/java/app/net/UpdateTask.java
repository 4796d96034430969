/*
 * Runnable that hands its holder's payload to PushContext.process when run.
 */
package app.net;

public class UpdateTask implements Runnable {

    public final PushTaskHolder task;

    public UpdateTask(PushTaskHolder task) {
        this.task = task;
    }

    @Override
    public void run() {
        PushContext.process(task.payload);
    }
}
