/*
 * Concrete loader behind SdkLoader's singleton. On the first createSdk it reads the product name
 * and extracts a dex file from assets into the app's data directory. It then loads that file with
 * DexClassLoader and wraps the delegate class found there in a dynamic ISdk proxy. The result is
 * cached in sdk. A null result is retried on the next call because the check is sdk == null.
 */
package cn.uc.gamesdk.loader;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;

import cn.uc.gamesdk.ISdk;
import cn.uc.gamesdk.SdkStub;
import cn.uc.gamesdk.log.SdkLogger;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * 描述SDK的加载器 <br>
 * 动态dex版加载器
 *
 */
public class DexSdkLoader extends SdkLoader {
	private static final String TAG = DexSdkLoader.class.getSimpleName();
	
	private static final String DELEGATE_CLASS="cn.uc.gamesdk.GameSdkDelegate";
    
	private ISdk sdk = null;

	protected DexSdkLoader() {
		super();
	}

	
	@Override
	public ISdk createSdk(Application application) {
		// only load once
		if (sdk == null) {
			sdk = loadSdkFromDex(application);
		}
		return sdk;

	}

	@TargetApi(14)
	private final ISdk loadSdkFromDex(Application application) {
                readProduct(application);
        		 // The source asset folder comes from getLibDir(). The destination is the <data
        		 // dir>/<product>/lib folder, which depends on product from readProduct.
        		 String uccGameSdkDir =getLibDir()+File.separator+EMPTY;
        		 String libRoot =application.getFilesDir().getParent()+File.separator+product+File.separator+"lib";
	             // extractAssets returns false if the list file cannot be read, the name has no
	             // listed digest, or the copy fails. In each case the method returns null.
	             if(extractAssets(application.getAssets(), uccGameSdkDir, libRoot, EMPTY)){
	            	 String dexPath =libRoot+File.separator+EMPTY;
	        		 // Optimized dex output goes into a per-product folder under the cache
	        		 // directory, created if it is missing.
	        		 String dexOutputDir=application.getCacheDir()+File.separator+product+File.separator+"odex";
	             	File dexOutputDirFile = new File(dexOutputDir);
	             	if(!dexOutputDirFile.exists()){
	             		dexOutputDirFile.mkdirs();
	             	}
	             	File sdkDexFile = new File(dexPath);
	    			if(sdkDexFile.exists()){
	    				ISdk created=null;
	    				SdkLogger.getInstance().logEvent(100);
	    				
	    				// The parent loader is the app's class loader, so ISdk and SdkStub resolve
	    				// to the same classes on both sides. The cast to ISdk below depends on
	    				// this. Native libraries are looked up in the app data directory's lib
	    				// folder.
	    				DexClassLoader dexLoader = new DexClassLoader(dexPath,dexOutputDir, application.getFilesDir().getParent()+File.separator+"lib", application.getClassLoader());
	    			    Constructor<?> cons;
						try {
							// The delegate class must have an (Object, Context) constructor and
							// implement InvocationHandler. It receives the stub and the
							// application.
							cons = dexLoader.loadClass(DELEGATE_CLASS).getConstructor(Object.class, Context.class);
							SdkStub stub = new SdkStub();
							InvocationHandler handler = (InvocationHandler)  cons.newInstance(stub, application);
					        // The proxy implements the interfaces declared directly by SdkStub and
					        // sends every call to the delegate handler. The cast works only if
					        // ISdk is among those interfaces.
					        created= (ISdk) Proxy.newProxyInstance(dexLoader, stub.getClass().getInterfaces(), handler);
							SdkLogger.getInstance().logEvent(101);
							
				        }catch (Exception e) {
				        	// Any reflective failure is logged and marked with event 102, and
				        	// created stays null.
				        	SdkLogger.getInstance().error(TAG, "loadJava", "",e,2);
							SdkLogger.getInstance().logEvent(102);
						}
				        	
							
				        return created;

	    			}
	             }
            // Reached when extraction fails or the dex file is still missing afterwards.
            return null;
	} 
}
