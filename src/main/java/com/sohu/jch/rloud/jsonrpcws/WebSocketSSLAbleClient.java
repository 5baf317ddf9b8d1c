/*
 * Extends the Java-WebSocket client so that connecting to an https or wss URI first builds a TLS
 * socket and hands it to the base client through setSocket. Trust comes from the supplied KeyStore
 * when usingSelfSigned is set, otherwise from the platform's default trust store; other schemes
 * connect without TLS. Setup errors go to onError, and super.connect() still runs afterwards.
 */
package com.sohu.jch.rloud.jsonrpcws;

import com.sohu.jch.rloud.util.NBMLogCat;

import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.java_websocket.jch.client.WebSocketClient;
import org.java_websocket.jch.drafts.Draft;

public abstract class WebSocketSSLAbleClient extends WebSocketClient{
    
    private boolean usingSelfSigned = false;
    private SSLContext sslContext = null ;
    private KeyStore keyStore;
    
    public WebSocketSSLAbleClient(URI serverUri, Draft draft) {
        super(serverUri, draft);
    }
    
    public WebSocketSSLAbleClient(URI serverURI, Draft draft, boolean isUseSelfSigned, KeyStore keyStore){
        super(serverURI, draft);
        this.keyStore = keyStore;
        usingSelfSigned = isUseSelfSigned;
    }
    
    public void setUsingSelfSigned(boolean usingSelfSigned) {
        this.usingSelfSigned = usingSelfSigned;
    }
    
    @Override
    public void connect(){
        String scheme = getURI().getScheme();
        boolean isSsl = scheme.equals("https") || scheme.equals("wss") ;
        if(isSsl){
            // Built once per instance; sslContext is assigned before its init steps, so if a later
            // step throws the field stays set and a repeat connect skips this setup.
            if(sslContext == null){
                sslConnect();
            }
        }else {
            NBMLogCat.debug("no do ssl .");
        }
        
        NBMLogCat.debug("start connect websocket");
        super.connect();
    }
    
    private void sslConnect(){
        NBMLogCat.debug("do ssl for :"+ getURI().toString());
        try {
            sslContext = SSLContext.getInstance("TLS");
           
            if(usingSelfSigned){
                
                String defaultAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
                TrustManagerFactory tf = TrustManagerFactory.getInstance(defaultAlgorithm);
                // A null keyStore here makes the factory fall back to the default trust store, the
                // same source as the other branch.
                tf.init(keyStore);
                sslContext.init(null, tf.getTrustManagers(), null);
            }else {
                TrustManagerFactory tf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tf.init((KeyStore) null);
                TrustManager[] tms = tf.getTrustManagers();
                sslContext.init(null, tms, new SecureRandom());
            }
           
            SSLSocketFactory factory = sslContext.getSocketFactory();
            SSLSocket socket = (SSLSocket) factory.createSocket();
            SSLParameters sslParameters = socket.getSSLParameters();
            // Turns on checking of the server host name against its certificate during the
            // handshake.
            sslParameters.setEndpointIdentificationAlgorithm("HTTPS");
            socket.setSSLParameters(sslParameters);
            // Must happen before super.connect(), which then uses this socket instead of opening
            // its own.
            setSocket(socket);
            
        }catch (NoSuchAlgorithmException | KeyStoreException | KeyManagementException e) {
            e.printStackTrace();
            NBMLogCat.error("error :" + e.getMessage());
            onError(e);
        } catch (IOException e) {
            // I/O errors from createSocket are reported to onError like the others, but no log
            // line is written for them.
            e.printStackTrace();
            onError(e);
        }
    }
}
