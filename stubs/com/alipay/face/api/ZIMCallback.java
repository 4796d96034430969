// Stands in for the ZIM face-verification SDK (not served): the answer of a verify call.
package com.alipay.face.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
