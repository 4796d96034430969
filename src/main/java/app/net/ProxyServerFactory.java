/*
 * Builds ProxyServer instances as the ProxyCreator. createProxy asks the SourceListProvider for a
 * SortableList for the given CacheConfig, then builds a server from that config. The static
 * helpers can also be called directly, optionally with an Executor supplied by the caller.
 */
package app.net;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ProxyServerFactory implements ProxyCreator {
    public SourceListProvider config;

    public ProxyServerFactory(SourceListProvider config) {
        this.config = config;
    }

    @Override
    public CacheProxy createProxy(CacheConfig userConfig) {
        SortableList set = config.create(userConfig);
        return createServer(userConfig, set);
    }

    public static ProxyServer createServer(CacheConfig config, SortableList sortable) {
        // Each call creates a new single-thread executor, so servers built here never share one.
        Executor executor = Executors.newSingleThreadExecutor();
        return createServerWithExecutor(config, sortable, executor);
    }

    public static ProxyServer createServerWithExecutor(CacheConfig config,
                                                          SortableList sortable,
                                                          Executor executor) {
        // Host, port and backlog make up the acceptor settings; cache directory, max size, max
        // count, timeout and options go straight to the server.
        ProxyServer.AcceptorConfig requestAcceptorConfig = new ProxyServer.AcceptorConfig(
                config.getHost(),
                config.getPort(),
                config.getBacklog());

        return new ProxyServer(sortable,
                config.getCacheDir(),
                requestAcceptorConfig,
                config.getMaxSize(),
                config.getMaxCount(),
                config.getTimeout(),
                executor,
                config.getOptions());
    }
}
