package l1;

/**
 * Stand-in for the R8 name of androidx.navigation.NavArgs, the type of the generated navigation
 * argument classes.
 */
public interface e_2 extends androidx.navigation.NavArgs {
}
