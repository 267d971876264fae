package result;

/** Stand-in for Kotlin's Result.failure as a continuation receives it. */
public final class ResultFactory {
    private ResultFactory() {
    }

    public static Object failure(Throwable cause) {
        return new Failure(cause);
    }

    public static final class Failure {
        public final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }
}
