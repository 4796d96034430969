/*
 * Stand-in server: the payment service (billing, not rebuilt). A user's payment is not open, so
 * every payment ends unpaid; only a test's own call (open) opens it.
 */
package standin;

import java.util.HashMap;
import java.util.Map;

public class Pay {
    /** The users whose payment is open, to their wallet id. */
    private static final Map<Integer, String> WALLETS = new HashMap<>();

    public static synchronized void open(int uid) {
        WALLETS.put(uid, "w" + uid);
    }

    static void install(Server server) {
        server.route("/mytio/pay/openFlag.tio_x", call -> {
            if (call.user == null) throw Server.refuse(401, "请先登录");
            synchronized (Pay.class) {
                String wallet = WALLETS.get(call.user.id);
                return Server.ok(Vip.map("openflag", wallet == null ? 0 : 1, "paypwdflag", 0, "walletid", wallet,
                        "uid", call.user.id));
            }
        });
    }
}
