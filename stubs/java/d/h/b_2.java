// Stand-in for d.h.b_2: an unidentified helper (its real name is obfuscated) that the base
// activities only construct; nothing of it is ever called, so it has nothing but its constructor.
package d.h;

/**
 * An unidentified helper that the base activities only construct.
 */
public class b_2 {

    public b_2() {
    }
}
