package usecase;

import com.torronor.majica.data.repository.MessageRepositoryImpl;

import kotlin.coroutines.Continuation;

import repository.MessageRepository;

import app.shared.NonEmptySet;

public final class MessageUseCase {
    public final MessageRepository messageRepository;

    public MessageUseCase(MessageRepository messageRepository) {
        this.messageRepository = messageRepository;
    }

    /**
     * The variant has no effect, since both paths store the repository without a check.
     */
    public MessageUseCase(MessageRepository messageRepository, int variant) {
        if (variant != 1) {
            this.messageRepository = messageRepository;
            return;
        }
        this.messageRepository = messageRepository;
    }

    /**
     * Needs a MessageRepositoryImpl; any other implementation throws ClassCastException here.
     */
    public Object fetchMessages(String params, Continuation continuation) {
        return ((MessageRepositoryImpl) messageRepository).getMessageDetail(params, continuation);
    }

    /**
     * Calls deleteMessage on the repository with the given non-empty set of ids.
     */
    public Object saveMessage(NonEmptySet ids, Continuation callback) {
        return ((MessageRepositoryImpl) messageRepository).deleteMessage(ids, callback);
    }
}
