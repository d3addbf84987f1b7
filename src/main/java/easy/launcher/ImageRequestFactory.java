/*
 * Declares one method that builds an ImageFetchResult from three arguments.
 */
package easy.launcher;

public interface ImageRequestFactory {
    ImageFetchResult create(Object data, ImageOptions imageOptions, coil3.a imageLoader);
}
