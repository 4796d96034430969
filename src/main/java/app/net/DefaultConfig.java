/*
 * A config type whose only behaviour is to pass false to the AbstractConfig constructor.
 */
package app.net;

public class DefaultConfig extends AbstractConfig {
    public DefaultConfig() {
        super(false);
    }
}
