package com.kb.apps.earthquakes.model.aggregator;

import com.kb.apps.earthquakes.Application;

import fc.k_2;
import fc.x_2;

import gc.e_2;

import i9.i_2;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import sc.c0_2;
import sc.d0_2;
import sc.u_2;
import sc.y_2;

import retrofit2.http.GET;
import retrofit2.http.Query;
import kotlin.collections.CollectionsKt;

public interface EarthquakeService {
    /**
     * Callers reach the builder through EarthquakeService.Factory; the static create method does
     * the work.
     */
    public static final ServiceFactory Factory = ServiceFactory.INSTANCE;

    @GET("/earthquakes")
    Object fetchEarthquakes(@Query("timestamp") long timestamp, Continuation<? super Response<List<EarthquakeEvent>>> continuation);

    @GET("/earthquakes-stat")
    Object fetchEarthquakeStats(Continuation<? super Response<Map<String, List<EarthquakeEventStat>>>> continuation);

    public static final class ServiceFactory {
        private static final String baseUrl = "https://api.example/";
        static final ServiceFactory INSTANCE = new ServiceFactory();

        public EarthquakeService create() {
            x_2.b_2 clientBuilder = new x_2.b_2();
            // The lazy value is computed on first access. It must be an okhttp3.Cache, or the cast throws
            // ClassCastException.
            clientBuilder.i = (okhttp3.Cache) Application.cacheDirLazy.getValue();
            clientBuilder.c = e_2.k(CollectionsKt.listOf(k_2.e));
            x_2 client = new x_2(clientBuilder);
            y_2 platform = y_2.c;
            ArrayList callAdapterFactories = new ArrayList();
            ArrayList converterFactories = new ArrayList();
            i_2 jsonMapper = new i_2();
            converterFactories.add(new tc.a_2(jsonMapper));
            fc.t_2.a_2 urlBuilder = new fc.t_2.a_2();
            urlBuilder.b(null, System.getProperty("earthquakes.base.url", baseUrl));
            fc.t_2 httpUrl = urlBuilder.a();
            List<String> pathSegments = httpUrl.f;
            // The last path segment is empty only when baseUrl ends in "/". Any other base is
            // rejected before a client is built.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
            }
            Executor callbackExecutor = platform.a();
            ArrayList allCallAdapterFactories = new ArrayList(callAdapterFactories);
            sc.i_2 defaultCallAdapterFactory = new sc.i_2(callbackExecutor);
            boolean defaultMethodsSupported = platform.a;
            allCallAdapterFactories.addAll(defaultMethodsSupported ? Arrays.asList(sc.e_2.a, defaultCallAdapterFactory) : Collections.singletonList(defaultCallAdapterFactory));
            // Capacity covers the built-in sc.a_2, the custom converters, and u_2.a when
            // platform.a is set. For example, one custom converter with the flag set gives 3.
            ArrayList allConverterFactories = new ArrayList(converterFactories.size() + 1 + (defaultMethodsSupported ? 1 : 0));
            allConverterFactories.add(new sc.a_2());
            allConverterFactories.addAll(converterFactories);
            allConverterFactories.addAll(defaultMethodsSupported ? Collections.singletonList(u_2.a) : Collections.emptyList());
            d0_2 apiClient = new d0_2(client, httpUrl, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(allCallAdapterFactories), callbackExecutor);
            if (!EarthquakeService.class.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            // Reject generic service interfaces anywhere in the interface hierarchy
            ArrayDeque interfaces = new ArrayDeque(1);
            interfaces.add(EarthquakeService.class);
            while (!interfaces.isEmpty()) {
                Class type = (Class) interfaces.removeFirst();
                if (type.getTypeParameters().length != 0) {
                    StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                    builder.append(type.getName());
                    if (type != EarthquakeService.class) {
                        builder.append(" which is an interface of ");
                        builder.append(EarthquakeService.class.getName());
                    }
                    throw new IllegalArgumentException(builder.toString());
                }
                Collections.addAll(interfaces, type.getInterfaces());
            }
            // Only when apiClient.g is set, each non-static method is passed to apiClient.b at
            // creation. Default methods are skipped when platform.a is set.
            if (apiClient.g) {
                y_2 currentPlatform = y_2.c;
                for (Method method : EarthquakeService.class.getDeclaredMethods()) {
                    if (!(currentPlatform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                        apiClient.b(method);
                    }
                }
            }
            // The proxy implements only EarthquakeService, and every call on it is dispatched to
            // the c0_2 handler.
            Object service = Proxy.newProxyInstance(EarthquakeService.class.getClassLoader(), new Class[]{EarthquakeService.class}, new c0_2(apiClient));
            return (EarthquakeService) service;
        }
    }
}
