/*
 * Passes an image resource, title and text straight to BaseTipDialog, adding nothing.
 */
package app.net;

/**
 * A tip on one of the super group's privileges.
 */
public class UpgradeTipDialog extends BaseTipDialog {
    public UpgradeTipDialog(int imageRes, String title, String content) {
        super(imageRes, title, content);
    }
}
