/*
 * Abstract base that keeps a RequestSpec, an OkHttp Call.Factory and a Measurable, all fixed at
 * construction. Subclasses implement invoke to act on a ServiceRequest and an argument array.
 */
package easy.launcher;

import okhttp3.Call;

public abstract class ServiceMethod extends BaseServiceMethod {
    public final RequestSpec baseUrl;

    public final Measurable responseConverter;

    public final Call.Factory callFactory;

    public ServiceMethod(RequestSpec baseUrl, Call.Factory callFactory, Measurable responseConverter) {
        this.baseUrl = baseUrl;
        this.callFactory = callFactory;
        this.responseConverter = responseConverter;
    }

    public abstract Object invoke(ServiceRequest request, Object[] args);
}
