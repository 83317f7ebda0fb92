// Stand-in for a Dagger factory's provide method (javax.inject.Provider) under the name the code uses.
package inject;

public interface ValueSource {
    Object provide();
}
