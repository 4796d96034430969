/*
 * A BaseModel subclass that declares no members of its own.
 */
package app.net;

public class DefaultApiCallback extends BaseModel {
}
