/*
 * Represents an upload's result as either Success or Failure, and the private constructor means
 * only the nested classes can extend it. Success is one shared instance, while Failure holds a
 * read-only view of its failure list.
 */
package config;

import java.util.Collections;
import java.util.List;

public abstract class UploadResult {

    public static UploadResult success() {
        return Success.INSTANCE;
    }

    public static UploadResult failure(List failures) {
        return new Failure(failures);
    }

    private UploadResult() {
    }

    public static final class Success extends UploadResult {
        public static final Success INSTANCE = new Success();

        private Success() {
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Success;
        }

        @Override
        public int hashCode() {
            // All Success objects compare equal, so each returns the same class-based hash.
            return Success.class.hashCode();
        }

        @Override
        public String toString() {
            return "Success";
        }
    }

    public static final class Failure extends UploadResult {
        private final List failures;

        public Failure(List failures) {
            // Wraps the list in an unmodifiable view rather than copying it, so later changes to
            // the caller's list still show; a null list throws NullPointerException.
            this.failures = Collections.unmodifiableList(failures);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Failure)) return false;
            Failure that = (Failure) o;
            // Two failures are equal when their lists hold equal elements in the same order.
            return this.failures.equals(that.failures);
        }

        @Override
        public int hashCode() {
            return this.failures.hashCode();
        }

        @Override
        public String toString() {
            return "Failure(" +
                    "failures=" + this.failures +
                    ')';
        }
    }

}
