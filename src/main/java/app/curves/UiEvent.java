/*
 * Represents the one-off events the view model posts to its observers: an idle singleton, a UI
 * action, a message to show, and an analytics log with a name and parameters.
 */
package app.curves;

import android.os.Bundle;

import com.valtarel.sudokusolver.UiAction;

public abstract class UiEvent {

    public UiEvent() {}

    public static final class Idle extends UiEvent {
        /**
         * Shared instance for the no-event state.
         */
        public static final Idle INSTANCE = new Idle();

        public Idle() {}
    }

    public static final class ActionToTake extends UiEvent {
        public final UiAction action;

        public ActionToTake(UiAction action) {
            this.action = action;
        }

        @Override
        public boolean equals(Object o) {
            // Equality is identity, so two events with the same action never compare equal and
            // each posted instance stays distinct.
            return this == o;
        }

        @Override
        public int hashCode() {
            // Hashes by action, which agrees with identity equality since one object always has
            // one action.
            return action.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("ActionToTake(action=").append(action).append(')').toString();
        }
    }

    public static final class MessageToDisplay extends UiEvent {
        public final String message;

        public MessageToDisplay(String message) {
            this.message = message;
        }

        @Override
        public boolean equals(Object o) {
            return this == o;
        }

        @Override
        public int hashCode() {
            // A null message makes hashCode throw NullPointerException.
            return message.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("MessageToDisplay(message=").append(message).append(')').toString();
        }
    }

    public static final class FireBaseLog extends UiEvent {
        public final String eventName;
        public final Bundle params;

        public FireBaseLog(String eventName, Bundle params) {
            this.eventName = eventName;
            this.params = params;
        }

        @Override
        public boolean equals(Object o) {
            return this == o;
        }

        @Override
        public int hashCode() {
            // Computes 31 times the name's hash plus the bundle's hash; for example, hashes 2 and
            // 5 give 67.
            int i = eventName.hashCode() * 31;
            return params.hashCode() + i;
        }

        @Override
        public String toString() {
            return new StringBuilder("FireBaseLog(eventName=").append(eventName).append(", params=").append(params)
                    .append(')').toString();
        }
    }

}
