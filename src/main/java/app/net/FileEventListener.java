package app.net;

import java.io.File;

/**
 * 文件事件监听接口
 */
public interface FileEventListener {
    /**
     * 新文件添加时调用
     * @param file 添加的文件
     */
    void onFileAdded(File file);

    /**
     * 文件修改时调用
     * @param file 修改的文件
     */
    void onFileChanged(File file);

    /**
     * 文件删除时调用
     * @param file 删除的文件
     */
    void onFileDeleted(File file);
}
