/* Stand-in server: its data, in memory. */
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Store {
    static final String COOKIE = "tio_session";
    public static final int CUSTOMER_SERVICE = 3;

    public static class User {
        public int id;
        public String loginname;
        public String nick;
        /** The password as the client hashes it. */
        public String pwd;
        /** When the user registered. */
        public final long created = System.currentTimeMillis();
        /** The account's kind: CUSTOMER_SERVICE for one that answers users' questions. */
        public int robotStatus;

        /** What other users may see of this one. */
        public Map<String, Object> publicInfo() {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", id);
            info.put("loginname", loginname);
            info.put("nick", nick);
            return info;
        }
    }

    public final List<User> users = new ArrayList<>();
    /** Friendships, both ways: a uid to his friends' uids. */
    public final Map<Integer, Set<Integer>> friends = new ConcurrentHashMap<>();
    /** Each user's blacklist: the uids whose private messages the user refuses. */
    public final Map<Integer, Set<Integer>> blacklists = new ConcurrentHashMap<>();
    private final Map<String, User> sessions = new ConcurrentHashMap<>();

    public synchronized User user(String loginname) {
        for (User u : users) {
            if (u.loginname.equals(loginname)) return u;
        }
        return null;
    }

    public synchronized User addUser(String loginname, String nick, String pwd) {
        User u = new User();
        u.id = 10000 + users.size() + 1;
        u.loginname = loginname;
        u.nick = nick;
        u.pwd = pwd;
        users.add(u);
        return u;
    }

    public void befriend(int a, int b) {
        friends.computeIfAbsent(a, k -> ConcurrentHashMap.newKeySet()).add(b);
        friends.computeIfAbsent(b, k -> ConcurrentHashMap.newKeySet()).add(a);
    }

    public Set<Integer> friendsOf(int uid) {
        return friends.getOrDefault(uid, Set.of());
    }

    public Set<Integer> blacklistOf(int uid) {
        return blacklists.computeIfAbsent(uid, k -> ConcurrentHashMap.newKeySet());
    }

    String newSession(User u) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, u);
        return token;
    }

    User sessionUser(String token) {
        return sessions.get(token);
    }

    /** Logs u out everywhere: its session cookies no longer open a session. */
    void endSessions(User u) {
        sessions.values().removeIf(v -> v == u);
    }
}
