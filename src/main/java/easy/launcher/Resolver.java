/*
 * Resolver contract: maps a ResolveRequest to a ResolveResult and redeclares hashCode.
 */
package easy.launcher;

public interface Resolver extends BaseResolver {
    @Override
    int hashCode();

    ResolveResult resolve(ResolveRequest resolveRequest);
}
