/*
 * Robolectric shadows that link the framework MediaSession and MediaController within one process
 * through static fields. LinkedSession records each metadata, queue and queue title it is given
 * and pushes it to every registered LinkedController. Each controller registers itself on
 * construction and answers getQueue and getQueueTitle from the same statics. Transport controls
 * reach the session's callback by reflection, so the session must have set metadata first. reset
 * must run between tests to drop the shared state.
 */
package com.torsanix.music;

import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's media session service, which Robolectric leaves out: joins the framework MediaController of a token to the
 * framework MediaSession of this process (metadata, queue and queue title reach the controllers; the transport controls
 * reach the session's callback), as Android's system service does.
 */
public final class MediaSessionLink {
    /**
     * The last session that set metadata. callback() reads it, so it stays null until setMetadata
     * has run.
     */
    static MediaSession session;
    static MediaMetadata metadata;
    static List<MediaSession.QueueItem> queue;
    static CharSequence queueTitle;
    /**
     * Every controller built since the last reset, in creation order. Nothing removes a controller
     * before reset.
     */
    static final List<LinkedController> controllers = new ArrayList<>();

    static MediaSession.Callback callback() {
        // There are two hops: the session's mCallback field holds a wrapper, and that wrapper's
        // own mCallback is the app's MediaSession.Callback.
        Object handler = ReflectionHelpers.getField(session, "mCallback");
        return ReflectionHelpers.getField(handler, "mCallback");
    }

    @Implements(MediaSession.class)
    public static class LinkedSession extends ShadowMediaSession {
        @RealObject
        MediaSession real;

        @Implementation
        protected void setMetadata(MediaMetadata value) {
            session = real;
            metadata = value;
            // Every registered controller gets the new value. Controllers built later get it from
            // their constructor instead.
            for (LinkedController c : controllers) c.executeOnMetadataChanged(value);
        }

        @Implementation
        protected void setQueue(List<MediaSession.QueueItem> value) {
            queue = value;
            // Calls onQueueChanged on every callback of every controller, passing the list as it
            // was given.
            for (LinkedController c : controllers) for (MediaController.Callback cb : c.getCallbacks()) cb.onQueueChanged(value);
        }

        @Implementation
        protected void setQueueTitle(CharSequence value) {
            queueTitle = value;
            for (LinkedController c : controllers) for (MediaController.Callback cb : c.getCallbacks()) cb.onQueueTitleChanged(value);
        }

        @Resetter
        public static void reset() {
            ShadowMediaSession.reset();
            session = null;
            metadata = null;
            queue = null;
            queueTitle = null;
            controllers.clear();
        }
    }

    @Implements(MediaController.class)
    public static class LinkedController extends ShadowMediaController {
        @Override
        @Implementation
        protected void __constructor__(Context context, MediaSession.Token token) {
            super.__constructor__(context, token);
            // The controller is registered before it takes the current metadata, so later session
            // updates reach it too.
            controllers.add(this);
            // Hands over the metadata the session last set, which may be null, so a controller
            // made after setMetadata still starts with it.
            setMetadata(metadata);
        }

        @Implementation
        protected List<MediaSession.QueueItem> getQueue() {
            // Reads the shared queue, not per-controller state, so every controller sees the
            // session's latest list.
            return queue;
        }

        @Implementation
        protected CharSequence getQueueTitle() {
            return queueTitle;
        }
    }

    /**
     * Named by string because TransportControls is a nested class. Each method passes its call and
     * arguments unchanged to the session callback.
     */
    @Implements(className = "android.media.session.MediaController$TransportControls")
    public static class LinkedTransportControls {
        @Implementation
        protected void play() {
            callback().onPlay();
        }

        @Implementation
        protected void pause() {
            callback().onPause();
        }

        @Implementation
        protected void skipToNext() {
            callback().onSkipToNext();
        }

        @Implementation
        protected void skipToPrevious() {
            callback().onSkipToPrevious();
        }

        @Implementation
        protected void skipToQueueItem(long id) {
            callback().onSkipToQueueItem(id);
        }

        @Implementation
        protected void seekTo(long position) {
            callback().onSeekTo(position);
        }

        @Implementation
        protected void sendCustomAction(String action, Bundle args) {
            callback().onCustomAction(action, args);
        }
    }
}
