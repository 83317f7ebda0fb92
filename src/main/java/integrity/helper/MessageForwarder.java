/*
 * Relays task callbacks to PlayIntegrityHelper's background handler as messages, so handleMessage
 * deals with them on that thread. The message code depends on kind: a success sends 3 with the
 * result's a field for kind 0, or 1 with the whole result otherwise. A failure sends 4 for kind 1,
 * or 2 otherwise.
 */
package integrity.helper;

import d4.k_2;
import d4.l_2;

public final class MessageForwarder implements A3.d_2, A3.c_2 {
    public final PlayIntegrityHelper helper;

    public final int kind;

    public MessageForwarder(PlayIntegrityHelper playIntegrityHelper, int i) {
        this.kind = i;
        this.helper = playIntegrityHelper;
    }

    @Override
    public void a(Object obj) {
        switch (this.kind) {
            case 0:
                helper.handler.obtainMessage(3, ((k_2) obj).a).sendToTarget();
                return;
            default:
                helper.handler.obtainMessage(1, (l_2) obj).sendToTarget();
                return;
        }
    }

    @Override
    public void s(Exception exc) {
        switch (this.kind) {
            case 1:
                helper.handler.obtainMessage(4, exc).sendToTarget();
                return;
            default:
                helper.handler.obtainMessage(2, exc).sendToTarget();
                return;
        }
    }
}
