package tasks;

/** Stand-in for a library task-runner role that TaggedHolder declares; it asks for no member. */
public interface TaskRunner {
}
