package app.graphql2;

import api.graphql.Chat;
import api.graphql.ChatMessage;
import api.graphql.DateType;
import api.graphql.MutationType;
import api.graphql.StringType;
import api.graphql.User2;
import api.graphql.UuidType;
import app.api.selections.ChatSelections;
import app.api.selections.UserQueryFields;

import java.util.List;

// Compiled selection set of the sendChatMessage mutation.
public final class SendChatMessageMutation {
    public static final SendChatMessageMutation INSTANCE = new SendChatMessageMutation();
    public static final List userFields;
    public static final List chatFields;
    public static final List messageFields;
    public static final List selections;
    public static final int version;

    public final List getSelections() {
        return selections;
    }

    static {
        StringType.Companion stringType = StringType.Companion;
        UuidType.Companion uuidType = UuidType.Companion;
        // userFields and chatFields must be assigned before messageFields, which nests them under
        // user and chat.
        userFields = kotlin.collections.v_2.q(new K4.x_2[]{(new K4.r_2.a_2("__typename", K4.t_2.b(stringType.getType()))).b(), (new K4.s_2.a_2("User", kotlin.collections.u_2.e("User"))).b(UserQueryFields.INSTANCE.getUserFields()).a(), (new K4.r_2.a_2("id", K4.t_2.b(uuidType.getType()))).b()});
        chatFields = kotlin.collections.v_2.q(new K4.x_2[]{(new K4.r_2.a_2("__typename", K4.t_2.b(stringType.getType()))).b(), (new K4.s_2.a_2("Chat", kotlin.collections.u_2.e("Chat"))).b(ChatSelections.instance.getChatFields()).a(), (new K4.r_2.a_2("id", K4.t_2.b(uuidType.getType()))).b()});
        // deletedAt is the one timestamp whose type is not wrapped the way createdAt and updatedAt
        // are.
        messageFields = kotlin.collections.v_2.q(new K4.r_2[]{(new K4.r_2.a_2("__typename", K4.t_2.b(stringType.getType()))).b(), (new K4.r_2.a_2("id", K4.t_2.b(uuidType.getType()))).b(), (new K4.r_2.a_2("createdAt", K4.t_2.b(DateType.Companion.getType()))).b(), (new K4.r_2.a_2("updatedAt", K4.t_2.b(DateType.Companion.getType()))).b(), (new K4.r_2.a_2("deletedAt", DateType.Companion.getType())).b(), (new K4.r_2.a_2("user", K4.t_2.b(User2.Companion.getType()))).d(userFields).b(), (new K4.r_2.a_2("content", K4.t_2.b(stringType.getType()))).b(), (new K4.r_2.a_2("chat", K4.t_2.b(Chat.Companion.getType()))).d(chatFields).b()});
        // The target chat and the text arrive as the operation values chatId and content.
        selections = kotlin.collections.u_2.e((new K4.r_2.a_2("sendChatMessage", K4.t_2.b(ChatMessage.Companion.getType())))
                        .a(kotlin.collections.v_2.q(new K4.n_2[]{(
                                new K4.n_2.a_2(MutationType.Companion.getChatInput())).b(new K4.z_2("chatId")).a(), (
                                new K4.n_2.a_2(MutationType.Companion.getContentInput())).b(new K4.z_2("content")).a()}
                        )
                ).d(messageFields).b()
        );
        version = 8;
    }
}
