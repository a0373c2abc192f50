package com.ellatec.shoppingguide;

import org.junit.rules.ExternalResource;

import goodsserver.GoodsServer;

/**
 * Runs the goods server on the app's port (R.string.base_url) around a test class; stop() and
 * start() let a test take it away and bring it back.
 */
public class GoodsServerRule extends ExternalResource {

    private GoodsServer server;

    @Override
    protected void before() throws Exception {
        start();
    }

    @Override
    protected void after() {
        stop();
    }

    public void start() throws Exception {
        server = GoodsServer.start(18642);
    }

    public void stop() {
        server.stop();
    }
}
