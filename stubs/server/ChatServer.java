/*
 * ChatServer: a stand-in for the chat server that cannot be had, for local runs and tests.
 *
 * It speaks the wire protocol of shared/PROTOCOL.md (frames are u8 tag, u16 length, payload;
 * payload fields as written by DataOutputStream) and keeps accounts, buddy lists, groups, presence
 * and rooms in memory; every answer is computed from that state. It prints one line per frame read
 * ("<<") and written (">>") with the peer, tag and decoded fields.
 *
 *   javac --release 8 -d out stubs/server/ChatServer.java
 *   java -cp out ChatServer [port (12345)] [minVersion (0)] [gamesFile (stubs/server/games.txt)]
 *
 * Listens on 127.0.0.1 only. Games are read from the games file at each network-0 login, one game
 * per line: title|ticker|wapUrl|smsNumber|smsText. Operator commands on standard input:
 *   notice <nick> <text>                        tag 6
 *   ask <nick> <question>|<label>=<value>|...   tag 26, 1 to 3 options
 *   poll <nick> <option>...                     tag 5 lines from "server", text "\u253C" + option
 *   kick <nick>                                 closes that socket
 *   who                                         lists who is online
 * Plain Java SE, no dependencies; one thread per client plus the console; one lock for all state.
 */
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import javax.imageio.ImageIO;

public final class ChatServer {
  static final int LEVEL = 1;
  static final String DEFAULT_GROUP = "Friends";
  static final String[] NAMES = new String[256];
  static final String[] SPEC = new String[256];
  static {
    String[] t = { "1 login", "2 logout", "5 message", "6 notice", "7 profile", "8 games", "11 add",
        "12 delete", "13 delete-group", "14 people", "16 status", "17 request", "18 room",
        "19 filter", "20 list", "21 category", "22 group-chat", "24 vote", "26 question",
        "27 move", "28 rename-group", "31 picture", "32 language", "33 blog", "58 hello" };
    for (String s : t) NAMES[Integer.parseInt(s.split(" ")[0])] = s.split(" ")[1];
    // Client-to-server payloads: type letter (b byte, s short, i int, z boolean, u UTF) and name.
    SPEC[1] = "u nick,u pass,b invisible,b n,u version";
    SPEC[2] = "b n";
    SPEC[5] = "b n,u to,u text";
    SPEC[6] = "u text";
    SPEC[7] = "z shared";
    SPEC[11] = "b n,u nick,u group";
    SPEC[12] = "b n,u name";
    SPEC[13] = "i groupId";
    SPEC[14] = "u name";
    SPEC[16] = "b n,b kind,u message";
    SPEC[17] = "b n,u requester,z accept,u group";
    SPEC[18] = "b sub";
    SPEC[19] = "b action,u value";
    SPEC[20] = "";
    SPEC[21] = "b action,b type";
    SPEC[22] = "b n,b zone";
    SPEC[24] = "i option";
    SPEC[26] = "b value";
    SPEC[27] = "b zero,i userId,u group";
    SPEC[28] = "b n,u old,u new";
    SPEC[31] = "b n,u name";
    SPEC[32] = "b language";
    SPEC[33] = "u name";
    SPEC[58] = "b hello";
  }

  static PrintStream log;
  static String minVersion = "0";
  static String gamesFile = "stubs/server/games.txt";
  static final List<Map<String, Account>> accounts =
      Arrays.<Map<String, Account>>asList(new HashMap<>(), new HashMap<>());
  static final Map<Integer, Room> rooms = new TreeMap<>();
  static final Map<Integer, Integer> votes = new TreeMap<>();
  static int nextUserId = 1, nextRoomId = 1000, nextConn = 1;

  static final class Account {
    final int net, id;
    final String nick, pass;
    byte kind;                 // 0 offline, 1 available, 2 invisible, 3 busy
    String message = "";
    Conn conn;
    final Map<String, String> buddies = new LinkedHashMap<>();  // buddy nick -> group name
    final Map<String, Integer> groups = new LinkedHashMap<>();  // group name -> group id
    final Map<String, String> requests = new LinkedHashMap<>(); // requester -> requester's group
    final Map<String, String> saved = new TreeMap<>();          // profile, vote, answer, language
    int nextGroup = 1;
    byte[] png;

    Account(int net, String nick, String pass) {
      this.net = net; this.nick = nick; this.pass = pass; this.id = nextUserId++;
    }
    /** The kind others see: invisible and offline both look offline. */
    byte seen() { return conn == null || kind == 2 ? 0 : kind; }
    int group(String name) {
      Integer g = groups.get(name);
      if (g == null) groups.put(name, g = nextGroup++);
      return g;
    }
    public String toString() { return nick + "@" + net; }
  }

  static final class Room {
    final int id;
    final String title;
    final Set<Account> members = new LinkedHashSet<>();
    final Map<Account, Account> invited = new HashMap<>();  // invitee -> inviter
    Room(int id, String title) { this.id = id; this.title = title; }
  }

  static final class Conn implements Runnable {
    final int id = nextConn++;
    final Socket socket;
    final DataOutputStream out;
    final Account[] acc = new Account[2];
    final Map<String, String> saved = new TreeMap<>();  // used before any login

    Conn(Socket s) throws IOException {
      socket = s;
      out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
    }
    public String toString() {
      return "#" + id + (acc[0] != null ? " " + acc[0] : "") + (acc[1] != null ? " " + acc[1] : "");
    }
    public void run() {
      try {
        DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
        while (true) {
          int tag = in.readUnsignedByte();
          byte[] payload = new byte[in.readUnsignedShort()];
          in.readFully(payload);
          frame(this, tag, payload);
        }
      } catch (IOException e) {
        // the peer closed the socket or was kicked
      } finally {
        closed(this);
      }
    }
  }

  /** Decoded fields of an incoming frame, in wire order. */
  static final class In {
    final Map<String, Object> f = new LinkedHashMap<>();
    String s(String k) { return (String) f.get(k); }
    int i(String k) { return ((Number) f.get(k)).intValue(); }
    boolean z(String k) { return (Boolean) f.get(k); }
    boolean has(String k) { return f.containsKey(k); }
  }

  /** An outgoing frame; every field written is also noted for the log line. */
  static final class Out {
    final int tag;
    final ByteArrayOutputStream buf = new ByteArrayOutputStream();
    final DataOutputStream d = new DataOutputStream(buf);
    final StringBuilder text = new StringBuilder();
    Out(int tag) { this.tag = tag; }
    Out b(String k, int v) { return put('b', k, v); }
    Out s(String k, int v) { return put('s', k, v); }
    Out i(String k, int v) { return put('i', k, v); }
    Out u(String k, String v) { return put('u', k, v); }
    Out png(String k, byte[] v) {
      put('i', k + "Length", v.length);
      try { d.write(v); } catch (IOException e) { throw new UncheckedIOException(e); }
      text.append(" (").append(v.length).append(" bytes of PNG)");
      return this;
    }
    private Out put(char type, String k, Object v) {
      try {
        switch (type) {
          case 'b': d.writeByte((Integer) v); break;
          case 's': d.writeShort((Integer) v); break;
          case 'i': d.writeInt((Integer) v); break;
          default: d.writeUTF((String) v);
        }
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
      text.append(' ').append(k).append('=').append(show(v));
      return this;
    }
  }

  public static void main(String[] args) throws IOException {
    System.setProperty("java.awt.headless", "true");
    log = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 12345;
    if (args.length > 1) minVersion = args[1];
    if (args.length > 2) gamesFile = args[2];
    ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
    say("listening on 127.0.0.1:" + port + ", minimum client version " + minVersion
        + ", games from " + gamesFile);
    Thread console = new Thread(ChatServer::console, "console");
    console.setDaemon(true);
    console.start();
    while (true) {
      Socket s = server.accept();
      s.setTcpNoDelay(true);
      Conn c;
      synchronized (ChatServer.class) {
        c = new Conn(s);
        say("** " + c + " connected from " + s.getRemoteSocketAddress());
      }
      new Thread(c, "client-" + c.id).start();
    }
  }

  static void say(String line) {
    log.println(line);
    log.flush();
  }

  static String show(Object v) {
    if (!(v instanceof String)) return String.valueOf(v);
    return "\"" + ((String) v).replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
  }

  static String label(int tag) { return tag + " " + (NAMES[tag] != null ? NAMES[tag] : "?"); }

  // ---- frames in and out ----

  static synchronized void frame(Conn c, int tag, byte[] payload) {
    In m;
    try {
      m = decode(tag, payload);
    } catch (IOException | RuntimeException e) {
      say("<< " + c + " | " + label(tag) + " malformed, " + payload.length + " bytes, ignored");
      return;
    }
    StringBuilder line = new StringBuilder("<< " + c + " | " + label(tag));
    for (Map.Entry<String, Object> e : m.f.entrySet()) {
      if (e.getKey().startsWith("+")) continue;
      line.append(' ').append(e.getKey()).append('=')
          .append(e.getKey().equals("pass") ? "***" : show(e.getValue()));
    }
    if (m.has("+extra")) line.append(" (+").append(m.f.get("+extra")).append(" unread bytes)");
    if (SPEC[tag] == null || tag == 6 || tag == 14 || tag == 19 || tag == 21) line.append(" (ignored)");
    say(line.toString());
    try {
      handle(c, tag, m);
    } catch (RuntimeException e) {
      say("!! " + c + " | " + label(tag) + " failed: " + e);
    }
  }

  static In decode(int tag, byte[] payload) throws IOException {
    In m = new In();
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(payload));
    if (SPEC[tag] == null) {
      m.f.put("+extra", payload.length);
      return m;
    }
    read(in, SPEC[tag], m);
    String more = "";
    if (tag == 18) {
      int sub = m.i("sub");
      more = sub == 0 ? "i room,u nick" : sub == 3 ? "i room,u text" : sub == 5 ? "u title"
          : sub == 1 || sub == 2 || sub == 4 ? "i room" : "";
    } else if (tag == 22) {
      more = m.i("zone") == 0 ? "u group,u text" : m.i("zone") == 1 ? "u text" : "";
    } else if (tag == 7) {
      more = m.z("shared") ? "u fullName,s birthYear,z male,s zero" : "";
    } else if (tag == 21) {
      more = m.i("type") == 0 || m.i("type") == 1 ? "u value" : "";
    }
    read(in, more, m);
    if (in.available() > 0) m.f.put("+extra", in.available());
    return m;
  }

  static void read(DataInputStream in, String spec, In m) throws IOException {
    if (spec.isEmpty()) return;
    for (String field : spec.split(",")) {
      String k = field.substring(2);
      switch (field.charAt(0)) {
        case 'b': m.f.put(k, (int) in.readByte()); break;
        case 's': m.f.put(k, (int) in.readShort()); break;
        case 'i': m.f.put(k, in.readInt()); break;
        case 'z': m.f.put(k, in.readBoolean()); break;
        default: m.f.put(k, in.readUTF());
      }
    }
  }

  static void write(Conn c, Out o) {
    if (c == null) return;
    byte[] p = o.buf.toByteArray();
    say(">> " + c + " | " + label(o.tag) + o.text);
    try {
      synchronized (c.out) {
        c.out.writeByte(o.tag);
        c.out.writeShort(p.length);
        c.out.write(p);
        c.out.flush();
      }
    } catch (IOException e) {
      say("!! " + c + " write failed: " + e.getMessage());
      try { c.socket.close(); } catch (IOException ignored) { }
    }
  }

  static void send(Account a, Out o) { if (a != null) write(a.conn, o); }

  static void notice(Conn c, String text) { write(c, new Out(6).u("text", text)); }

  // ---- state helpers ----

  static Map<String, Account> net(int n) { return accounts.get(n); }

  static Account online(int n, String nick) {
    Account a = n == 0 || n == 1 ? net(n).get(nick) : null;
    return a != null && a.conn != null ? a : null;
  }

  /** The account this socket uses on network n, or a refusal by 6 when there is none. */
  static Account who(Conn c, int n) {
    Account a = n == 0 || n == 1 ? c.acc[n] : null;
    if (a == null) notice(c, n == 0 || n == 1 ? "Log in first." : "Unknown network " + n + ".");
    return a;
  }

  /** The account used for things that carry no network byte (rooms, profile, vote ...). */
  static Account me(Conn c) { return c.acc[0] != null ? c.acc[0] : c.acc[1]; }

  static Map<String, String> saved(Conn c) { return me(c) != null ? me(c).saved : c.saved; }

  static String hash(Account a) {
    // Same as BuddyScreen.buddyListHash / yahooListHash over the list in the order 20 sends it.
    StringBuilder s = new StringBuilder();
    for (Map.Entry<String, String> b : a.buddies.entrySet())
      s.append(b.getKey()).append(' ').append(b.getKey()).append(' ').append(b.getValue());
    return String.valueOf(s.toString().hashCode());
  }

  static void file(Account owner, String nick, String group) {
    if (group == null || group.trim().isEmpty()) group = DEFAULT_GROUP;
    owner.group(group);
    owner.buddies.put(nick, group);
  }

  /** Buddy entry: int groupId, UTF groupName, UTF name, UTF nickname, byte kind, UTF statusMessage,
   * int userId, byte level, short icon. */
  static Out entry(Out o, Account owner, String nick) {
    Account b = net(owner.net).get(nick);
    String g = owner.buddies.get(nick);
    return o.i("groupId", owner.groups.get(g)).u("groupName", g).u("name", b.nick)
        .u("nickname", b.nick).b("kind", b.seen()).u("statusMessage", b.seen() == 0 ? "" : b.message)
        .i("userId", b.id).b("level", LEVEL).s("icon", 0);
  }

  static Out status(Account a) {
    return new Out(16).b("n", a.net).u("name", a.nick).i("userId", a.id).b("kind", a.seen())
        .b("level", LEVEL).u("statusMessage", a.seen() == 0 ? "" : a.message);
  }

  /** Tells every online account that lists a what others now see of it. */
  static void presence(Account a) {
    for (Account o : net(a.net).values())
      if (o.conn != null && o != a && o.buddies.containsKey(a.nick)) send(o, status(a));
  }

  static void list(Conn c, Account a) {
    Out o = new Out(20).b("n", a.net).i("groupCount", a.groups.size());
    for (Map.Entry<String, Integer> g : a.groups.entrySet()) o.i("id", g.getValue()).u("name", g.getKey());
    o.i("buddyCount", a.buddies.size());
    for (String b : a.buddies.keySet()) entry(o, a, b);
    write(c, o);
  }

  static void games(Conn c) {
    List<String[]> games = new ArrayList<>();
    try {
      for (String line : Files.readAllLines(Paths.get(gamesFile), StandardCharsets.UTF_8)) {
        String[] g = line.split("\\|", -1);
        if (g.length == 5 && games.size() < 127) games.add(g);
        else if (!line.trim().isEmpty()) say("!! " + gamesFile + ": not title|ticker|wapUrl|smsNumber|smsText: " + line);
      }
    } catch (IOException e) {
      say("!! cannot read games file " + gamesFile + ": " + e);
    }
    Out o = new Out(8).b("count", games.size());
    for (String[] g : games)
      o.u("title", g[0]).u("ticker", g[1]).u("wapUrl", g[2]).u("smsNumber", g[3]).u("smsText", g[4]);
    write(c, o);
  }

  /** 14: online, visible network-0 accounts that are not yet in a's list. */
  static void people(Conn c, Account a) {
    List<Account> people = new ArrayList<>();
    for (Account o : net(0).values())
      if (o != a && o.seen() != 0 && !a.buddies.containsKey(o.nick)) people.add(o);
    people.sort(Comparator.comparing(o -> o.nick));
    Out out = new Out(14).i("count", people.size());
    for (Account o : people)
      out.u("name", o.nick).u("nickname", o.nick).b("kind", o.seen()).u("statusMessage", o.message)
          .i("userId", o.id).b("level", LEVEL);
    write(c, out);
  }

  static boolean older(String version) {
    String[] v = version.split("\\."), min = minVersion.split("\\.");
    for (int i = 0; i < Math.max(v.length, min.length); i++) {
      int x = number(v, i), y = number(min, i);
      if (x != y) return x < y;
    }
    return false;
  }

  static int number(String[] parts, int i) {
    String digits = i < parts.length ? parts[i].replaceAll("\\D.*$", "") : "";
    return digits.isEmpty() ? 0 : Integer.parseInt(digits);
  }

  static byte[] picture(Account a) {
    if (a.png != null) return a.png;
    // A 5x5 mirrored pattern and colour, both taken from the nick, scaled to 40x40.
    int h = a.nick.hashCode() * 0x9E3779B1;
    int colour = 0xFF000000 | (h >>> 8 & 0x9F9F9F) | 0x202020;
    BufferedImage img = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
    for (int y = 0; y < 40; y++)
      for (int x = 0; x < 40; x++) {
        int cx = x / 8, cy = y / 8, bit = cy * 3 + Math.min(cx, 4 - cx);
        img.setRGB(x, y, (h >>> bit & 1) != 0 ? colour : 0xFFF4F4F4);
      }
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    try {
      ImageIO.write(img, "png", png);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return a.png = png.toByteArray();
  }

  static String blog(String nick) {
    try {
      return "http://127.0.0.1/blog/" + URLEncoder.encode(nick, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }

  // ---- login and logout ----

  static void login(Conn c, In m) {
    int n = m.i("n");
    String nick = m.s("nick"), pass = m.s("pass");
    Out r = new Out(1).b("n", n);
    if (n != 0 && n != 1) {
      write(c, r.b("result", 1).u("message", "Unknown network " + n + "."));
      return;
    }
    if (older(m.s("version"))) {
      write(c, r.b("result", 3).u("url", "http://127.0.0.1/download/chat-" + minVersion + ".jad"));
      return;
    }
    if (nick.trim().isEmpty() || pass.isEmpty()) {
      write(c, r.b("result", 1).u("message", "Nick and password must not be empty."));
      return;
    }
    Account a = net(n).get(nick);
    if (a != null && !a.pass.equals(pass)) {
      write(c, r.b("result", 1).u("message", "Wrong password for " + nick + "."));
      return;
    }
    if (a != null && a.conn != null && a.conn != c) {
      write(c, r.b("result", 2).u("message", nick + " is already logged in."));
      return;
    }
    if (a == null) {
      net(n).put(nick, a = new Account(n, nick, pass));
      say("** new account " + a + " userId=" + a.id);
    }
    if (c.acc[n] != null && c.acc[n] != a) logout(c, n);
    byte was = a.seen();
    a.conn = c;
    c.acc[n] = a;
    a.kind = (byte) (m.i("invisible") == 1 ? 2 : 1);
    write(c, r.b("result", 0).u("nick", a.nick).u("statusMessage", a.message).u("listHash", hash(a)));
    if (a.seen() != was) presence(a);
    if (n == 0) {
      games(c);
      people(c, a);
    } else {
      list(c, a);
    }
    for (String requester : a.requests.keySet())
      write(c, new Out(17).b("n", n).u("requester", requester));
  }

  static void logout(Conn c, int n) {
    Account a = c.acc[n];
    if (a == null) return;
    byte was = a.seen();
    a.conn = null;
    a.kind = 0;
    c.acc[n] = null;
    say("** " + a + " logged out");
    if (was != 0) presence(a);
    for (Iterator<Room> it = rooms.values().iterator(); it.hasNext(); ) {
      Room r = it.next();
      r.invited.remove(a);
      if (r.members.remove(a)) {
        for (Account o : r.members) send(o, room(4, r, a, "left"));
        if (r.members.isEmpty()) it.remove();
      }
    }
  }

  static synchronized void closed(Conn c) {
    logout(c, 0);
    logout(c, 1);
    try { c.socket.close(); } catch (IOException ignored) { }
    say("** " + c + " closed");
  }

  static Out room(int sub, Room r, Account from, String text) {
    return new Out(18).b("sub", sub).i("room", r.id).u("title", r.title).u("from", from.nick).u("text", text);
  }

  // ---- what each client frame does ----

  static void handle(Conn c, int tag, In m) {
    Account a, t;
    switch (tag) {
      case 1: login(c, m); break;
      case 2: if (m.i("n") == 0 || m.i("n") == 1) logout(c, m.i("n")); break;  // silent: sent on exit too
      case 5:
        if ((a = who(c, m.i("n"))) == null) break;
        if ((t = online(a.net, m.s("to"))) == null) notice(c, m.s("to") + " is not online.");
        else send(t, new Out(5).b("n", a.net).u("from", a.nick).u("text", m.s("text")));
        break;
      case 7: {
        String p = !m.has("fullName") ? "not shared" : m.s("fullName") + ", born " + m.i("birthYear")
            + ", " + (m.z("male") ? "male" : "female");
        saved(c).put("profile", p);
        notice(c, "Profile saved.");
        break;
      }
      case 11: addRequest(c, m); break;
      case 12:
        if ((a = who(c, m.i("n"))) == null) break;
        if (a.buddies.remove(m.s("name")) == null) notice(c, m.s("name") + " is not in your list.");
        else write(c, new Out(12).b("n", a.net).u("name", m.s("name")));
        break;
      case 13: deleteGroup(c, m); break;
      case 16: {
        if ((a = who(c, m.i("n"))) == null) break;
        int kind = m.i("kind");
        if (kind < 1 || kind > 3) { notice(c, "Unknown status " + kind + "."); break; }
        byte was = a.seen();
        a.kind = (byte) kind;
        a.message = m.s("message");
        if (was != 0 || a.seen() != 0) presence(a);
        break;
      }
      case 17: answerRequest(c, m); break;
      case 18: room(c, m); break;
      case 20: if ((a = who(c, 0)) != null) { list(c, a); people(c, a); } break;  // the list, and who else is online
      case 22: groupChat(c, m); break;
      case 24: {
        int option = m.i("option");
        saved(c).put("vote", String.valueOf(option));
        votes.merge(option, 1, Integer::sum);
        notice(c, "Vote for " + option + " counted (" + votes.get(option) + " so far).");
        break;
      }
      case 26:
        saved(c).put("answer", String.valueOf(m.i("value")));
        notice(c, "Answer " + m.i("value") + " recorded.");
        break;
      case 27: moveBuddy(c, m); break;
      case 28: renameGroup(c, m); break;
      case 31: {
        int n = m.i("n");
        Account p = n == 0 || n == 1 ? net(n).get(m.s("name")) : null;
        write(c, new Out(31).b("n", n).u("name", m.s("name")).png("png", p == null ? new byte[0] : picture(p)));
        break;
      }
      case 32: saved(c).put("language", String.valueOf(m.i("language"))); break;
      case 33: {
        String name = m.s("name");
        if (net(0).containsKey(name) || net(1).containsKey(name))
          write(c, new Out(33).u("name", name).u("url", blog(name)));
        else notice(c, "There is no user " + name + ".");
        break;
      }
      default: break;  // 58 hello, and 6, 14, 19, 21 which are logged and ignored
    }
  }

  static void addRequest(Conn c, In m) {
    Account a = who(c, m.i("n")), t;
    if (a == null) return;
    String nick = m.s("nick");
    if ((t = net(a.net).get(nick)) == null) notice(c, "There is no user " + nick + ".");
    else if (t == a) notice(c, "You cannot add yourself.");
    else if (a.buddies.containsKey(nick)) notice(c, nick + " is already in your list.");
    else {
      String g = m.s("group").trim().isEmpty() ? DEFAULT_GROUP : m.s("group");
      t.requests.put(a.nick, g);
      send(t, new Out(17).b("n", a.net).u("requester", a.nick));
    }
  }

  static void answerRequest(Conn c, In m) {
    Account a = who(c, m.i("n"));
    if (a == null) return;
    String from = m.s("requester"), group = a.requests.remove(from);
    Account r = net(a.net).get(from);
    if (group == null || r == null) {
      notice(c, "There is no request from " + from + ".");
    } else if (!m.z("accept")) {
      send(r, new Out(6).u("text", a.nick + " declined your buddy request."));
    } else {
      r.requests.remove(a.nick);
      file(a, r.nick, m.s("group"));
      file(r, a.nick, group);
      write(c, entry(new Out(11).b("n", a.net), a, r.nick));
      send(r, entry(new Out(11).b("n", r.net), r, a.nick));
    }
  }

  static void deleteGroup(Conn c, In m) {
    Account a = who(c, 0);
    if (a == null) return;
    String name = null;
    for (Map.Entry<String, Integer> g : a.groups.entrySet())
      if (g.getValue() == m.i("groupId")) name = g.getKey();
    if (name == null) notice(c, "There is no group " + m.i("groupId") + ".");
    else if (a.buddies.containsValue(name)) notice(c, "Group " + name + " is not empty.");
    else {
      a.groups.remove(name);
      write(c, new Out(13).i("groupId", m.i("groupId")).u("name", name));
    }
  }

  static void moveBuddy(Conn c, In m) {
    Account a = who(c, 0);
    if (a == null) return;
    for (String nick : a.buddies.keySet()) {
      if (net(0).get(nick).id != m.i("userId")) continue;
      file(a, nick, m.s("group"));
      String g = a.buddies.get(nick);
      write(c, new Out(27).i("userId", m.i("userId")).u("group", g).i("groupId", a.groups.get(g)));
      return;
    }
    notice(c, "There is no buddy " + m.i("userId") + " in your list.");
  }

  static void renameGroup(Conn c, In m) {
    Account a = who(c, m.i("n"));
    if (a == null) return;
    String from = m.s("old"), to = m.s("new");
    if (!a.groups.containsKey(from)) notice(c, "There is no group " + from + ".");
    else if (to.trim().isEmpty() || a.groups.containsKey(to)) notice(c, "Cannot rename " + from + " to " + to + ".");
    else {
      Map<String, Integer> groups = new LinkedHashMap<>();
      for (Map.Entry<String, Integer> g : a.groups.entrySet())
        groups.put(g.getKey().equals(from) ? to : g.getKey(), g.getValue());
      a.groups.clear();
      a.groups.putAll(groups);
      for (Map.Entry<String, String> b : a.buddies.entrySet()) if (b.getValue().equals(from)) b.setValue(to);
      write(c, new Out(28).b("n", a.net).u("old", from).u("new", to));
    }
  }

  static void groupChat(Conn c, In m) {
    Account a = who(c, m.i("n"));
    if (a == null) return;
    int zone = m.i("zone");
    String group = zone == 0 ? m.s("group") : "";
    int sent = 0;
    for (Map.Entry<String, String> b : a.buddies.entrySet()) {
      Account t = online(a.net, b.getKey());
      if (t == null || (zone == 0 && !b.getValue().equals(group)) || (zone != 0 && zone != 1)) continue;
      send(t, new Out(22).b("n", a.net).b("zone", zone).u("group", group).u("from", a.nick).u("text", m.s("text")));
      sent++;
    }
    if (sent == 0) notice(c, zone == 0 ? "Nobody in " + group + " is online." : "None of your buddies is online.");
  }

  static void room(Conn c, In m) {
    Account a = me(c);
    if (a == null) { notice(c, "Log in first."); return; }
    int sub = m.i("sub");
    if (sub == 5) {
      Room r = new Room(nextRoomId++, m.s("title"));
      r.members.add(a);
      rooms.put(r.id, r);
      write(c, new Out(18).b("sub", 5).i("room", r.id).u("title", r.title));
      return;
    }
    Room r = m.has("room") ? rooms.get(m.i("room")) : null;
    if (r == null) { notice(c, "There is no such room."); return; }
    if (sub == 1 || sub == 2) {
      Account inviter = r.invited.remove(a);
      if (inviter == null) notice(c, "You have no invitation to " + r.title + ".");
      else if (sub == 2) send(inviter, new Out(6).u("text", a.nick + " declined the invitation to " + r.title + "."));
      else {
        for (Account o : r.members) send(o, room(1, r, a, "joined"));
        r.members.add(a);
      }
      return;
    }
    if (!r.members.contains(a)) { notice(c, "You are not in " + r.title + "."); return; }
    if (sub == 0) {
      Account t = online(a.net, m.s("nick"));
      if (t == null) notice(c, m.s("nick") + " is not online.");
      else if (r.members.contains(t)) notice(c, t.nick + " is already in " + r.title + ".");
      else {
        r.invited.put(t, a);
        send(t, new Out(18).b("sub", 0).i("room", r.id).u("title", r.title).u("inviter", a.nick));
      }
    } else if (sub == 3) {
      for (Account o : r.members) if (o != a) send(o, room(3, r, a, m.s("text")));
    } else if (sub == 4) {
      r.members.remove(a);
      for (Account o : r.members) send(o, room(4, r, a, "left"));
      if (r.members.isEmpty()) rooms.remove(r.id);
    }
  }

  // ---- operator console ----

  static void console() {
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    try {
      for (String line; (line = in.readLine()) != null; ) command(line.trim());
    } catch (IOException e) {
      // stdin gone: the server keeps running without a console
    }
  }

  static synchronized void command(String line) {
    if (line.isEmpty()) return;
    String[] w = line.split("\\s+", 3);
    if (w[0].equals("who")) {
      for (Map<String, Account> n : accounts)
        for (Account a : n.values())
          if (a.conn != null) say("** " + a + " kind=" + a.kind + " " + show(a.message) + " on #" + a.conn.id);
      return;
    }
    boolean needsText = !w[0].equals("kick");
    if (!Arrays.asList("notice", "ask", "poll", "kick").contains(w[0]) || w.length < (needsText ? 3 : 2)) {
      say("?? notice <nick> <text> | ask <nick> <question>|<label>=<value>|... | poll <nick> <option>... | kick <nick> | who");
      return;
    }
    Account a = online(0, w[1]) != null ? online(0, w[1]) : online(1, w[1]);
    if (a == null) { say("?? " + w[1] + " is not online"); return; }
    if (w[0].equals("notice")) {
      send(a, new Out(6).u("text", w[2]));
    } else if (w[0].equals("kick")) {
      say("** kicking " + a.conn);
      try { a.conn.socket.close(); } catch (IOException ignored) { }
    } else if (w[0].equals("ask")) {
      String[] p = w[2].split("\\|");
      if (p.length < 2 || p.length > 4) { say("?? ask needs 1 to 3 options"); return; }
      Out o = new Out(26).u("question", p[0]).b("count", p.length - 1);
      for (int i = 1; i < p.length; i++) {
        int eq = p[i].lastIndexOf('=');
        if (eq < 0 || !p[i].substring(eq + 1).trim().matches("-?\\d{1,3}")) { say("?? option not label=value: " + p[i]); return; }
        o.u("label", p[i].substring(0, eq)).b("value", Integer.parseInt(p[i].substring(eq + 1).trim()));
      }
      send(a, o);
    } else {
      String[] options = w[2].split("\\s+");
      for (String opt : options)
        if (!opt.matches("-?\\d+")) { say("?? poll options are numbers (the client votes with parseInt): " + opt); return; }
      for (String opt : options) send(a, new Out(5).b("n", a.net).u("from", "server").u("text", "\u253C" + opt));
    }
  }
}
