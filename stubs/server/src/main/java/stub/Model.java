// Stand-in for the app's backend: a small working replacement, not the real one.
// In-memory entity rows. Public fields are read directly by graphql-java's default property fetcher.
package stub;

import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Model {
    private Model() {}

    /** One person; served as both Me (own view) and User (public view). Profile/settings values live in {@link #p}. */
    public static final class User {
        String id;
        Instant createdAt, updatedAt;
        /** Stored profile and settings values keyed by their GraphQL field name (Me / SettingsInput). */
        final Map<String, Object> p = new HashMap<>();
        /** Plan phases; null until a plan is saved. */
        List<Phase> phases;
        final Set<String> readLessons = new HashSet<>();
        final Set<String> pushTokens = new HashSet<>();
        String username() { return (String) p.get("username"); }
        String email() { return (String) p.get("email"); }
        boolean isPrivate() { return Boolean.TRUE.equals(p.get("isPrivate")); }
        boolean buddiesEnabled() { return Boolean.TRUE.equals(p.get("buddiesEnabled")); }
    }

    /** Result of a sign-in mutation: the user plus the fields only sign-in results carry. */
    public record SignIn(User user, Session session, boolean alreadyHasData) {}

    public static final class Session {
        public String accessToken, refreshToken;
        public int accessTokenExpiresIn;
        String userId;
        Instant expiresAt;
    }

    public static final class Phase {
        public String id;
        public Instant createdAt, updatedAt;
        public double slope, duration, offset;
    }

    public static final class Provider {
        public String id, provider, providerUserId;
        public Instant createdAt, updatedAt;
        public Integer errorCode;
        String userId, email;
    }

    public static final class Rec {
        public String id;
        public Instant createdAt, updatedAt, deletedAt, date;
        public LocalDate localDate;
        public double weight;
        public String healthKitId, healthConnectId, caption;
        public Double targetDiff;
        String userId;
        final List<Photo> allPhotos = new ArrayList<>();
    }

    public static final class Photo {
        public String id;
        public Instant createdAt, updatedAt, deletedAt;
        String resourceId;
    }

    public static final class Resource {
        public String id;
        public Instant createdAt, updatedAt;
        String ownerId, contentType;
        byte[] bytes;
    }

    public static final class Reaction {
        public String id, reaction;
        public Instant createdAt, updatedAt;
        String userId, recordId;
    }

    public static final class Comment {
        public String id, content;
        public Instant createdAt, updatedAt;
        String userId, recordId;
    }

    /** A follow edge: owner follows buddy. */
    public static final class Buddy {
        public String id, status;
        public Instant createdAt, updatedAt;
        String ownerId, buddyId;
        Buddy copyWithStatus(String s) {
            Buddy b = new Buddy();
            b.id = id; b.createdAt = createdAt; b.updatedAt = updatedAt; b.ownerId = ownerId; b.buddyId = buddyId; b.status = s;
            return b;
        }
    }

    public static final class Notification {
        public String id;
        public Instant createdAt, updatedAt, readAt, seenAt;
        /** GraphQL object type name, e.g. UserStartedToFollowYouNotification. */
        String type, recipientId;
        /** Id of the Buddy, RecordReaction or RecordComment it is about. */
        String refId;
    }

    public static final class Chat {
        public String id, title;
        public Instant createdAt, updatedAt, deletedAt;
        final List<Member> memberList = new ArrayList<>();
    }

    public static final class Member {
        public String id;
        public Instant updatedAt, lastReadAt;
        String userId;
    }

    public static final class Message {
        public String id, content;
        public Instant createdAt, updatedAt, deletedAt;
        String userId, chatId;
    }

    /** An uploaded file as it arrives in a multipart request. */
    public record Upload(String filename, String contentType, byte[] bytes) {}

    public static final class AuthCode {
        String userId, usage;
        Instant expiresAt;
    }

    // Seeded read-only content (loaded from content.json); served through Map-based fetching.
    public record Lesson(String id, Instant updatedAt, String title, String description, int position, int day, List<Map<String, Object>> pages) {}
    public record Faq(String id, String question, int position, Object answer) {}
}
