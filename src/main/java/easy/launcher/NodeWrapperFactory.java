/*
 * Turns an object into a template value: an existing NodeModel is returned as it is, and anything
 * else is cast to a DOM Node and wrapped, so other types throw ClassCastException.
 */
package easy.launcher;

import freemarker.ext.dom.NodeModel;

import org.w3c.dom.Node;

public final class NodeWrapperFactory implements ModelWrapper {
   @Override
   public final TemplateValue wrap(Object object) {
      if (object instanceof NodeModel) {
         return (NodeModel) object;
      }
      return NodeModel.wrap((Node) object);
   }
}
