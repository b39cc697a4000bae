/*
 * MessageDispatcher is a HandlerRegistry that keeps an ordered list of EventFilter handlers. It
 * offers each incoming Message to them in registration order and stops at the first handler that
 * accepts it. Registration, removal and each dispatch result are logged through Logger2.INSTANCE,
 * and each change logs the handler count after it.
 */
package app.message2;

import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;
import org.jetbrains.annotations.NotNull;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MessageDispatcher implements HandlerRegistry {
    public final CopyOnWriteArrayList<EventFilter> handlers;

    public MessageDispatcher() {
        // A CopyOnWriteArrayList lets handlers be added or removed while a dispatch is running,
        // because each iterator walks a snapshot of the list taken when the iterator was created.
        this.handlers = new CopyOnWriteArrayList<EventFilter>();
        Logger2.INSTANCE.log(this + "::init");
    }

    @Override
    public void addHandler(@NotNull EventFilter handler) {
        // The list allows duplicates, so adding the same handler twice makes it eligible twice,
        // and remove drops only the first match.
        this.handlers.add(handler);
        Logger2 logger = Logger2.INSTANCE;
        StringBuilder message = (new StringBuilder()).append("add: handler=").append(handler).append(" -> ");
        int size = handlers.size();
        logger.log(message.append(size).toString());
    }

    @Override
    public void removeHandler(@NotNull EventFilter handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.handlers.remove(handler);
        Logger2 logger = Logger2.INSTANCE;
        StringBuilder message = (new StringBuilder()).append("remove: handler=").append(handler).append(" -> ");
        int size = handlers.size();
        logger.log(message.append(size).toString());
    }

    // Offers the message to each handler until one accepts it; later handlers are skipped.
    @Override
    public boolean accepts(@NotNull Message name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Iterator<EventFilter> iterator = handlers.iterator();
        boolean handled = false;
        while(true) {
            EventFilter it;
            do {
                if (!iterator.hasNext()) {
                    Logger2 logger = Logger2.INSTANCE;
                    logger.log("handle: handlers=" + handlers.size() + ", name=" + name + " -> " + handled);
                    return handled;
                }

                // Once handled is true, the loop condition short-circuits before it.accepts is
                // reached. The remaining handlers are then drained from the iterator without being
                // called. With no handlers registered, the result is false.
                it = iterator.next();
            } while(!handled && !it.accepts(name));

            handled = true;
        }
    }
}
