/*
 * Forms a singly linked list of interceptor specs, where each node holds its factory and the next
 * node.
 */
package easy.launcher;

public final class ChainedInterceptor extends InterceptorNode {
    public final InterceptorSpec factory;
    public final ChainedInterceptor next;

    public ChainedInterceptor(InterceptorSpec factory, ChainedInterceptor next) {
        this.factory = factory;
        this.next = next;
    }

    @Override
    public final InterceptorChain create(RequestInput input, RequestContext context) {
        // The chain is built from the tail back: for nodes A then B, create yields
        // LinkedInterceptor(A, TerminalInterceptor(B)), recursing once per node.
        ChainedInterceptor next = this.next;
        if (next != null) {
            InterceptorChain chain = next.create(input, context);
            return new LinkedInterceptor(this, chain);
        }
        return new TerminalInterceptor(this);
    }
}
