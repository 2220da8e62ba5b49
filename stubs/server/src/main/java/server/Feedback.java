package server;

import java.util.ArrayList;
import java.util.List;
import server.StandInServer.Part;
import server.StandInServer.Refusal;

/** Feedback: the text a user sends with its pictures, kept on {@link State#feedback}. */
public final class Feedback {

    /** One feedback: who sent it, the text, the pictures' bytes. */
    public static final class Entry {
        public String accountId;
        public String content;
        public final List<byte[]> pictures = new ArrayList<>();
    }

    Feedback(StandInServer server) {
        State state = server.state;
        server.route("POST", "mobile/feedbackInfo/insert", call -> {
            String content = call.q("content");
            if (content == null || content.trim().isEmpty()) throw new Refusal(2001, "请输入反馈内容");
            Entry entry = new Entry();
            entry.accountId = call.account().accountId;
            entry.content = content;
            for (Part part : call.parts().values()) {
                if (part.name.equals("files") && part.fileName != null) entry.pictures.add(part.bytes);
            }
            state.feedback.add(entry);
            return true;
        });
    }
}
