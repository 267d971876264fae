package factory;

/** Stand-in for Glide FactoryPools.Poolable: a pooled object with a released mark. */
public interface Verifiable {
    State verifier();

    final class State {
        public boolean released;
    }
}
