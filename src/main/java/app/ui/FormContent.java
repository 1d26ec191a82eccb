/*
 * Captures the arguments of one BuddyRelationActions call and replays it against the Composer
 * passed to invoke. Besides the user, the two follow-status fragments and the modifier, it holds
 * four Result values, each paired with its own Function1 callback: follow, accept following,
 * remove follower and confirm. It also holds a Function3 content block and the change masks.
 * invoke ignores its second argument and returns Unit.
 */
package app.ui;

import app.core.Result;

import app.graphql.fragment.FollowStatusFields;
import app.graphql.fragment.UserFields;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FormContent implements Function2 {
    public final UserFields user;
    public final FollowStatusFields followStatus;
    public final FollowStatusFields followerStatus;
    public final Modifier modifier;
    /**
     * Each Result sits next to the callback it belongs to, and both are passed in that pair order;
     * swapping two pairs here would hand a callback the wrong result.
     */
    public final Result followResult;
    public final Function1 onFollowClick;
    public final Result acceptFollowingResult;
    public final Function1 onAcceptFollowingClick;
    public final Result removeFollowerResult;
    public final Function1 onRemoveFollowerClick;
    public final Result confirmResult;
    public final Function1 onConfirmClick;
    public final Function3 content;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public FormContent(UserFields user, FollowStatusFields followStatus, FollowStatusFields followerStatus, Modifier modifier, Result followResult, Function1 onFollowClick, Result acceptFollowingResult, Function1 onAcceptFollowingClick, Result removeFollowerResult, Function1 onRemoveFollowerClick, Result confirmResult, Function1 onConfirmClick, Function3 content, int changed, int changed1, int defaults) {
        this.user = user;
        this.followStatus = followStatus;
        this.followerStatus = followerStatus;
        this.modifier = modifier;
        this.followResult = followResult;
        this.onFollowClick = onFollowClick;
        this.acceptFollowingResult = acceptFollowingResult;
        this.onAcceptFollowingClick = onAcceptFollowingClick;
        this.removeFollowerResult = removeFollowerResult;
        this.onRemoveFollowerClick = onRemoveFollowerClick;
        this.confirmResult = confirmResult;
        this.onConfirmClick = onConfirmClick;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The low bit of changed is set before updateChangedFlags, so 4 becomes 5; changed1 goes
        // through updateChangedFlags untouched, and defaults goes as stored.
        BuddyRelationActionsKt.BuddyRelationActions(this.user, this.followStatus, this.followerStatus, this.modifier, this.followResult, this.onFollowClick, this.acceptFollowingResult, this.onAcceptFollowingClick, this.removeFollowerResult, this.onRemoveFollowerClick, this.confirmResult, this.onConfirmClick, this.content, (Composer)p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
