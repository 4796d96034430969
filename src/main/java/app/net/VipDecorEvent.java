/*
 * An immutable carrier of the chosen decoration codes, with one field per decoration kind.
 */
package app.net;

/**
 * The decorations confirmed in DecorSelectDialog. type: "1" bubble, "2" pendant, "3" nameplate,
 * "4" nickname colour.
 */
public class VipDecorEvent {
    public final String type;
    public final String headPendant;
    public final String personalNickname;
    public final String nameplate;
    /**
     * A bubble decoration has two codes, one for each side of the chat.
     */
    public final String leftBubbleCode;
    public final String rightBubbleCode;

    public VipDecorEvent(String type, String headPendant, String personalNickname, String nameplate,
            String leftBubbleCode, String rightBubbleCode) {
        this.type = type;
        this.headPendant = headPendant;
        this.personalNickname = personalNickname;
        this.nameplate = nameplate;
        this.leftBubbleCode = leftBubbleCode;
        this.rightBubbleCode = rightBubbleCode;
    }
}
