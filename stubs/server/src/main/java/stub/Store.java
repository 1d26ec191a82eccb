// Stand-in for the app's backend: a small working replacement, not the real one.
// All server state, held in memory, plus the shared rules (visibility, counts, plan maths, tokens, pagination).
// Callers hold the Store's monitor (synchronized (store)) while they read or change it.
package stub;

import com.fasterxml.jackson.databind.ObjectMapper;
import graphql.schema.DataFetchingEnvironment;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;
import stub.Model.*;

/**
 * Keeps each kind of entity in its own map keyed by id or token, and answers counts, permission
 * checks and relation queries by scanning those maps on each call, so derived values such as
 * follower counts or visibility are never cached and always reflect the maps at the moment of the
 * call. Nothing here locks, and now() advances the shared lastNow field, so the monitor that
 * callers hold is what keeps its clock strictly increasing across threads.
 */
final class Store {
    static final String DEFAULT_ORDERING = "RECENT_WEIGH_INS_FIRST";

    final String baseUrl;
    final int accessTtlSeconds;
    volatile boolean membershipGiftEnabled;

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Provider> providers = new LinkedHashMap<>();
    final Map<String, Session> access = new HashMap<>();   // access token -> session
    final Map<String, String> refresh = new HashMap<>();   // refresh token -> user id
    final Map<String, String> magicCodes = new HashMap<>(); // code -> email
    final Map<String, AuthCode> authCodes = new HashMap<>();
    final Map<String, Rec> records = new LinkedHashMap<>();
    final Map<String, Resource> resources = new HashMap<>();
    final Map<String, Reaction> reactions = new LinkedHashMap<>();
    final Map<String, Comment> comments = new LinkedHashMap<>();
    final Map<String, Buddy> buddies = new LinkedHashMap<>();
    final Map<String, Notification> notifications = new LinkedHashMap<>();
    final Map<String, Chat> chats = new LinkedHashMap<>();
    final Map<String, Message> messages = new LinkedHashMap<>();
    final Map<String, Lesson> lessons = new LinkedHashMap<>();
    final Map<String, Faq> faqs = new LinkedHashMap<>();

    private final SecureRandom random = new SecureRandom();
    private Instant lastNow = Instant.EPOCH;

    Store(String baseUrl, int accessTtlSeconds, boolean membershipGiftEnabled) {
        this.baseUrl = baseUrl;
        this.accessTtlSeconds = accessTtlSeconds;
        this.membershipGiftEnabled = membershipGiftEnabled;
    }

    // ---------- errors ----------
    static final class ApiError extends RuntimeException {
        final String code;
        ApiError(String code, String message) { super(message); this.code = code; }
    }
    static ApiError unauthenticated(String m) { return new ApiError("UNAUTHENTICATED", m); }
    static ApiError badInput(String m) { return new ApiError("BAD_USER_INPUT", m); }
    static ApiError notFound(String m) { return new ApiError("NOT_FOUND", m); }
    static ApiError forbidden(String m) { return new ApiError("FORBIDDEN", m); }

    // ---------- time, ids, tokens ----------
    /** Strictly increasing millisecond clock, so (updatedAt, id) sync cursors never skip a change. */
    Instant now() {
        Instant n = Instant.now().truncatedTo(ChronoUnit.MILLIS);
        if (!n.isAfter(lastNow)) n = lastNow.plusMillis(1);
        lastNow = n;
        return n;
    }
    static String newId() { return UUID.randomUUID().toString(); }
    String token(String prefix) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return prefix + Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }
    String shortCode() { return String.format("%08d", random.nextInt(100_000_000)); }
    String fileUrl(String resourceId) { return baseUrl + "files/" + resourceId; }

    Session issueSession(User u, String refreshToken) {
        Session s = new Session();
        s.userId = u.id;
        s.accessToken = token("at_");
        s.accessTokenExpiresIn = accessTtlSeconds;
        s.expiresAt = Instant.now().plusSeconds(accessTtlSeconds);
        s.refreshToken = refreshToken != null ? refreshToken : token("rt_");
        access.put(s.accessToken, s);
        refresh.put(s.refreshToken, u.id);
        return s;
    }

    User newUser(String email) {
        User u = new User();
        u.id = newId();
        u.createdAt = u.updatedAt = now();
        if (email != null) u.p.put("email", email);
        users.put(u.id, u);
        return u;
    }

    User userByEmail(String email) {
        if (email == null) return null;
        return users.values().stream().filter(u -> email.equalsIgnoreCase(u.email())).findFirst().orElse(null);
    }

    List<Provider> providersOf(String userId) {
        return providers.values().stream().filter(p -> p.userId.equals(userId))
                .sorted(Comparator.comparing((Provider p) -> p.createdAt)).collect(Collectors.toList());
    }

    Provider addProvider(User u, String type, String subject, String email) {
        Provider p = new Provider();
        p.id = newId();
        p.createdAt = p.updatedAt = now();
        p.userId = u.id;
        p.provider = type;
        p.providerUserId = subject;
        p.email = email;
        providers.put(p.id, p);
        return p;
    }

    /** Browser step of the Withings link: a valid one-time auth code gives its user a WITHINGS provider. */
    boolean connectWithings(String code) {
        AuthCode c = code == null ? null : authCodes.remove(code);
        User u = c == null ? null : users.get(c.userId);
        if (u == null || Instant.now().isAfter(c.expiresAt)) return false;
        providers.values().removeIf(p -> p.userId.equals(u.id) && p.provider.equals("WITHINGS"));
        addProvider(u, "WITHINGS", "withings-" + shortCode(), null);
        u.p.put("withingsLastSyncAt", now());
        u.updatedAt = now();
        return true;
    }

    // ---------- records and social rules ----------
    List<Rec> liveRecords(String userId) {
        return records.values().stream().filter(r -> r.userId.equals(userId) && r.deletedAt == null).collect(Collectors.toList());
    }

    boolean accepted(String ownerId, String buddyId) {
        Buddy b = buddy(ownerId, buddyId);
        return b != null && "ACCEPTED".equals(b.status);
    }

    Buddy buddy(String ownerId, String buddyId) {
        if (ownerId == null || buddyId == null) return null;
        for (Buddy b : buddies.values()) if (b.ownerId.equals(ownerId) && b.buddyId.equals(buddyId)) return b;
        return null;
    }

    /** Whether the viewer may see this user's records and social lists. */
    boolean canSeeUser(User viewer, User u) {
        if (u == null) return false;
        if (viewer != null && viewer.id.equals(u.id)) return true;
        if (u.buddiesEnabled() && !u.isPrivate()) return true;
        return viewer != null && accepted(viewer.id, u.id);
    }

    boolean canSeeRecord(User viewer, Rec r) {
        return r != null && r.deletedAt == null && canSeeUser(viewer, users.get(r.userId));
    }

    int followersCount(String userId) {
        return (int) buddies.values().stream().filter(b -> b.buddyId.equals(userId) && "ACCEPTED".equals(b.status)).count();
    }

    int followingCount(String userId) {
        return (int) buddies.values().stream().filter(b -> b.ownerId.equals(userId) && "ACCEPTED".equals(b.status)).count();
    }

    void notify(String recipientId, String type, String refId) {
        Notification n = new Notification();
        n.id = newId();
        n.createdAt = n.updatedAt = now();
        n.recipientId = recipientId;
        n.type = type;
        n.refId = refId;
        notifications.put(n.id, n);
    }

    /** A notification is listed only while what it points at still exists. */
    boolean notificationValid(Notification n) {
        switch (n.type) {
            case "UserReactedToYourRecordNotification": {
                Reaction r = reactions.get(n.refId);
                return r != null && users.containsKey(r.userId) && live(records.get(r.recordId));
            }
            case "UserCommentedOnYourRecordNotification":
            case "UserCommentedOnRecordYouCommentedNotification": {
                Comment c = comments.get(n.refId);
                return c != null && users.containsKey(c.userId) && live(records.get(c.recordId));
            }
            default: {
                Buddy b = buddies.get(n.refId);
                return b != null && users.containsKey(b.ownerId) && users.containsKey(b.buddyId);
            }
        }
    }

    private boolean live(Rec r) { return r != null && r.deletedAt == null && users.containsKey(r.userId); }

    // ---------- dates, plan maths ----------
    static ZoneId zone(User u) {
        Object tz = u.p.get("timezone");
        try { return tz == null ? ZoneId.of("UTC") : ZoneId.of(tz.toString()); } catch (Exception e) { return ZoneId.of("UTC"); }
    }
    static LocalDate today(User u) { return LocalDate.now(zone(u)); }

    static LocalDate parseDay(Object s) {
        if (s == null) return null;
        try { return LocalDate.parse(s.toString()); } catch (Exception e) { return null; }
    }

    LocalDate planEnd(User u) {
        LocalDate start = parseDay(u.p.get("planStartDate"));
        if (start == null || u.phases == null || u.phases.isEmpty()) return null;
        double total = u.phases.stream().mapToDouble(ph -> Math.max(0, ph.duration)).sum();
        return start.plusDays((long) Math.floor(total / 86400.0));
    }

    /** Planned weight on a day: phases run back to back from planStartDate, each compounding its weekly slope. */
    Double planWeight(User u, LocalDate day) {
        LocalDate start = parseDay(u.p.get("planStartDate"));
        Object w0 = u.p.get("startWeight");
        LocalDate end = planEnd(u);
        if (start == null || end == null || !(w0 instanceof Number) || day.isBefore(start) || day.isAfter(end)) return null;
        return weightAfter(u, ChronoUnit.DAYS.between(start, day) * 86400.0);
    }

    double weightAfter(User u, double elapsedSeconds) {
        double w = ((Number) u.p.get("startWeight")).doubleValue();
        double el = elapsedSeconds;
        for (Phase ph : u.phases) {
            if (ph.duration <= 0) { w += ph.offset; continue; }
            double t = Math.min(Math.max(el, 0), ph.duration);
            double pw = (w + ph.offset) * Math.pow(1 + ph.slope / 100.0, t / 86400.0 / 7.0);
            if (el <= ph.duration) return pw;
            w = pw;
            el -= ph.duration;
        }
        return w;
    }

    /** Re-derive planEndDate/targetWeight and every record's targetDiff after the plan changed. */
    void recomputePlan(User u) {
        LocalDate end = planEnd(u);
        if (end != null && u.p.get("startWeight") instanceof Number) {
            u.p.put("planEndDate", end.toString());
            u.p.put("targetWeight", weightAfter(u, Double.MAX_VALUE));
        }
        for (Rec r : records.values()) {
            if (!r.userId.equals(u.id)) continue;
            Double diff = targetDiff(u, r);
            if (!Objects.equals(diff, r.targetDiff)) { r.targetDiff = diff; r.updatedAt = now(); }
        }
    }

    Double targetDiff(User u, Rec r) {
        Double pw = r.localDate == null ? null : planWeight(u, r.localDate);
        return pw == null ? null : r.weight - pw;
    }

    List<Map<String, Object>> chartData(User u) {
        Map<LocalDate, Double> byDay = new HashMap<>();
        for (Rec r : liveRecords(u.id)) byDay.put(r.localDate, r.weight);
        LocalDate start = parseDay(u.p.get("planStartDate"));
        LocalDate end = planEnd(u);
        if (u.phases == null || u.phases.isEmpty()) start = null;
        for (LocalDate d : byDay.keySet()) if (start == null || d.isBefore(start)) start = d;
        if (start == null) return List.of();
        LocalDate today = today(u);
        if (end == null || end.isBefore(today)) end = today;
        for (LocalDate d : byDay.keySet()) if (d.isAfter(end)) end = d;
        List<Map<String, Object>> out = new ArrayList<>();
        for (LocalDate d = start; !d.isAfter(end) && out.size() < 5000; d = d.plusDays(1)) {
            Map<String, Object> m = new HashMap<>();
            m.put("date", d.toString());
            m.put("plan", planWeight(u, d));
            m.put("record", byDay.get(d));
            out.add(m);
        }
        return out;
    }

    int[] streaks(User u) {
        TreeSet<LocalDate> days = liveRecords(u.id).stream().map(r -> r.localDate).collect(Collectors.toCollection(TreeSet::new));
        int longest = 0, run = 0;
        LocalDate prev = null;
        for (LocalDate d : days) {
            run = prev != null && prev.plusDays(1).equals(d) ? run + 1 : 1;
            longest = Math.max(longest, run);
            prev = d;
        }
        LocalDate d = today(u);
        if (!days.contains(d)) d = d.minusDays(1);
        int current = 0;
        while (days.contains(d)) { current++; d = d.minusDays(1); }
        return new int[] {current, longest};
    }

    // ---------- pagination ----------
    static String key(Instant t, String id) { return String.format("%019d", t.toEpochMilli()) + "|" + id; }
    static String key(LocalDate d, Instant t, String id) { return d + "|" + key(t, id); }
    static String key(int n, String id) { return String.format("%010d", n) + "|" + id; }

    private static String encodeCursor(String k) { return Base64.getUrlEncoder().withoutPadding().encodeToString(k.getBytes(StandardCharsets.UTF_8)); }
    private static String decodeCursor(String c) {
        try { return new String(Base64.getUrlDecoder().decode(c), StandardCharsets.UTF_8); }
        catch (IllegalArgumentException e) { throw badInput("Invalid cursor"); }
    }

    /**
     * Relay-style page over items ordered by a sortable string key (ascending, or descending when desc).
     * Cursors encode the key itself, so they stay valid when items are added, changed or removed.
     * pageInfo.count is the total number of matching items; cursors are "" on an empty page.
     */
    static <T> Map<String, Object> page(Collection<T> items, Function<T, String> keyFn, boolean desc, DataFetchingEnvironment env) {
        Comparator<String> order = desc ? Comparator.reverseOrder() : Comparator.naturalOrder();
        List<Map.Entry<String, T>> all = items.stream().map(t -> Map.entry(keyFn.apply(t), t))
                .sorted(Map.Entry.comparingByKey(order)).collect(Collectors.toList());
        Integer first = intArg(env, "first"), last = intArg(env, "last");
        String after = env == null ? null : env.getArgument("after"), before = env == null ? null : env.getArgument("before");
        int from = 0, to = all.size();
        if (after != null && !after.isEmpty()) {
            String a = decodeCursor(after);
            while (from < all.size() && order.compare(all.get(from).getKey(), a) <= 0) from++;
        }
        if (before != null && !before.isEmpty()) {
            String b = decodeCursor(before);
            to = from;
            while (to < all.size() && order.compare(all.get(to).getKey(), b) < 0) to++;
        }
        if (first != null) to = Math.min(to, from + Math.max(0, first));
        if (last != null) from = Math.max(from, to - Math.max(0, last));
        List<Map.Entry<String, T>> slice = all.subList(from, to);
        Map<String, Object> pageInfo = new HashMap<>();
        pageInfo.put("hasPreviousPage", from > 0);
        pageInfo.put("hasNextPage", to < all.size());
        pageInfo.put("startCursor", slice.isEmpty() ? "" : encodeCursor(slice.get(0).getKey()));
        pageInfo.put("endCursor", slice.isEmpty() ? "" : encodeCursor(slice.get(slice.size() - 1).getKey()));
        pageInfo.put("count", all.size());
        List<Map<String, Object>> edges = new ArrayList<>();
        for (Map.Entry<String, T> e : slice) edges.add(Map.of("node", e.getValue()));
        return Map.of("pageInfo", pageInfo, "edges", edges);
    }

    private static Integer intArg(DataFetchingEnvironment env, String name) {
        if (env == null) return null;
        Object v = env.getArgument(name);
        return v == null ? null : ((Number) v).intValue();
    }

    // ---------- account removal ----------
    void deleteUser(User u) {
        String uid = u.id;
        users.remove(uid);
        providers.values().removeIf(p -> p.userId.equals(uid));
        access.values().removeIf(s -> s.userId.equals(uid));
        refresh.values().removeIf(uid::equals);
        authCodes.values().removeIf(c -> c.userId.equals(uid));
        if (u.email() != null) magicCodes.values().removeIf(e -> e.equalsIgnoreCase(u.email()));
        Set<String> recIds = records.values().stream().filter(r -> r.userId.equals(uid)).map(r -> r.id).collect(Collectors.toSet());
        records.keySet().removeAll(recIds);
        reactions.values().removeIf(x -> x.userId.equals(uid) || recIds.contains(x.recordId));
        comments.values().removeIf(x -> x.userId.equals(uid) || recIds.contains(x.recordId));
        buddies.values().removeIf(b -> b.ownerId.equals(uid) || b.buddyId.equals(uid));
        notifications.values().removeIf(n -> n.recipientId.equals(uid) || !notificationValid(n));
        messages.values().removeIf(m -> m.userId.equals(uid));
        for (Chat c : new ArrayList<>(chats.values())) {
            if (c.memberList.removeIf(m -> m.userId.equals(uid)) && c.memberList.size() < 2) {
                chats.remove(c.id);
                messages.values().removeIf(m -> m.chatId.equals(c.id));
            }
        }
        resources.values().removeIf(r -> uid.equals(r.ownerId));
    }

    // ---------- seeded content ----------
    @SuppressWarnings("unchecked")
    void loadContent(byte[] json, ObjectMapper mapper) throws Exception {
        Map<String, Object> root = mapper.readValue(json, Map.class);
        for (Map<String, Object> l : (List<Map<String, Object>>) root.get("lessons")) {
            Lesson lesson = new Lesson((String) l.get("id"), Instant.parse((String) l.get("updatedAt")), (String) l.get("title"),
                    (String) l.get("description"), (Integer) l.get("position"), (Integer) l.get("day"), (List<Map<String, Object>>) l.get("pages"));
            lessons.put(lesson.id(), lesson);
        }
        for (Map<String, Object> f : (List<Map<String, Object>>) root.get("faqs")) {
            Faq faq = new Faq((String) f.get("id"), (String) f.get("question"), (Integer) f.get("position"), f.get("answer"));
            faqs.put(faq.id(), faq);
        }
    }

    int maxLessonDay() { return lessons.values().stream().mapToInt(Lesson::day).max().orElse(0); }
}
