package solver;

/** Stand-in for the constraint solver's SolverVariable; only arrays of it are made. */
public final class Variable {
}
