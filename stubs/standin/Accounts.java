/* Stand-in server: accounts (register). */
package standin;

class Accounts {
    static void install(Server server) {
        Store store = server.store;
        server.route("/mytio/register/1.tio_x", call -> {
            String loginname = call.param("loginname");
            if (loginname.isEmpty() || call.param("pwd").isEmpty()) {
                throw Server.refuse(400, "账号和密码不能为空");
            }
            if (!"on".equals(call.param("agreement"))) {
                throw Server.refuse(400, "请同意用户协议");
            }
            synchronized (store) {
                if (store.user(loginname) != null) {
                    throw Server.refuse(400, "该账号已被注册");
                }
                store.addUser(loginname, call.param("nick"), call.param("pwd"));
            }
            return Server.ok(store.user(loginname).publicInfo());
        });
    }
}
