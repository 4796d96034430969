/*
 * Contract for any object that can supply a display string on request.
 */
package app.net;

/**
 * 通用文字接口
 */
public interface TextProvider {
    String provideText();
}
