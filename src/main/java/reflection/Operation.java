/*
 * Invocable extended with function-modifier queries: external, suspend, infix, inline and
 * operator.
 */
package reflection;

public interface Operation<R> extends Invocable<R> {
    boolean isExternal();

    @Override
    boolean isSuspend();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();
}
