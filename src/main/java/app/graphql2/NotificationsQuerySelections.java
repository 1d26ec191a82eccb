/*
 * Apollo compiled selection tree for a paged notifications query. The root field passes five
 * arguments bound to the variables after, before, unseen, first and last, and returns a connection
 * with page info and edges. The lists are declared leaf first because static fields initialise in
 * textual order, and each list references only lists declared above it. The tree is reached
 * through getNotificationsFields on INSTANCE.
 */
package app.graphql2;

import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledListType;

import api.graphql.BooleanType;
import api.graphql.IntScalar;
import api.graphql.NotificationConnectionType;
import api.graphql.NotificationEdgeType;
import api.graphql.NotificationType;
import api.graphql.PageInfoType;
import api.graphql.QueryArguments;
import api.graphql.StringType;
import api.graphql.UuidType;
import app.api.selections.FeedSelections;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.List;

public final class NotificationsQuerySelections {

    public static final NotificationsQuerySelections INSTANCE = new NotificationsQuerySelections();

    public static final int VERSION = 8;

    /**
     * All five page info values are non-null: a count, two booleans telling whether more pages
     * exist on each side, and the start and end cursors that can be fed back as before or after.
     */
    public static final List<CompiledField> pageInfoFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("count", new CompiledNotNullType(IntScalar.Companion.getType())).build(), new CompiledField.Builder("hasPreviousPage", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("hasNextPage", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("startCursor", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("endCursor", new CompiledNotNullType(StringType.Companion.getType())).build()});
    /**
     * The Notification fragment lists six concrete type names, and FeedSelections' notification
     * fields apply when a node's __typename is any of them. Each node also requests a non-null id.
     */
    public static final List<CompiledSelection> notificationEdgeFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("Notification", CollectionsKt.listOf(new String[]{"UserWantsToFollowYouNotification", "UserAcceptedYourFollowRequestNotification", "UserStartedToFollowYouNotification", "UserReactedToYourRecordNotification", "UserCommentedOnYourRecordNotification", "UserCommentedOnRecordYouCommentedNotification"})).selections(FeedSelections.INSTANCE.getNotificationFields()).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build()});
    public static final List<CompiledField> notificationNodeFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("node", new CompiledNotNullType(NotificationType.Companion.getType())).selections(notificationEdgeFields).build()});
    /**
     * edges is a non-null list of non-null edges, each holding one non-null node.
     */
    public static final List<CompiledField> notificationsConnectionFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfoType.Companion.getType())).selections(pageInfoFields).build(), new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(NotificationEdgeType.Companion.getType())))).selections(notificationNodeFields).build()});
    /**
     * Argument definitions come from QueryArguments. The filter argument is an object whose single
     * key unseen is bound to the variable of the same name, while the other arguments bind a
     * variable directly.
     */
    public static final List<CompiledField> notificationsFields = CollectionsKt.listOf(new CompiledField.Builder("notifications", new CompiledNotNullType(NotificationConnectionType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(QueryArguments.Companion.getAfterArg5()).value(new CompiledVariable("after")).build(), new CompiledArgument.Builder(QueryArguments.Companion.getBeforeArg5()).value(new CompiledVariable("before")).build(), new CompiledArgument.Builder(QueryArguments.Companion.getFilterArg2()).value(MapsKt.mapOf(TuplesKt.to("unseen", new CompiledVariable("unseen")))).build(), new CompiledArgument.Builder(QueryArguments.Companion.getFirstArg5()).value(new CompiledVariable("first")).build(), new CompiledArgument.Builder(QueryArguments.Companion.getLastArg5()).value(new CompiledVariable("last")).build()})).selections(notificationsConnectionFields).build());

    public final List<CompiledField> getNotificationsFields() {
        return notificationsFields;
    }
}
