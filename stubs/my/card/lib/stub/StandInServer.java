/*
 * STAND-IN for the maker's web services, which can't be reached from here. Not part of the app.
 *
 * A plain JDK HttpServer on 127.0.0.1 only:
 * - GET /log/... : a log call (phone registration, all-pass); recorded in LogCalls, printed, "OK".
 * - GET /NAME    : the file NAME from the folder www/ beside this one (stubs/www): config.txt (the
 *                  remote config), myapps.txt (the app list), notice.txt (the notice); 404 if absent.
 * Query strings are ignored for files. The app's addresses (string resources, config files) name
 * this machine at PORT.
 */
package my.card.lib.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StandInServer
{
	public static final int PORT = 18765;

	public final List<String> LogCalls = Collections.synchronizedList( new ArrayList<String>() );
	File mRoot;
	HttpServer mServer;

	public StandInServer( File root )
	{
		mRoot = root;
	}

	public StandInServer()
	{
		this( new File( "stubs/www" ) );
	}

	public StandInServer start( int port ) throws IOException
	{
		mServer = HttpServer.create( new InetSocketAddress( "127.0.0.1", port ), 0 );
		mServer.createContext( "/", new HttpHandler()
		{
			public void handle( HttpExchange ex ) throws IOException
			{
				String path = ex.getRequestURI().getPath();
				byte[] body;
				int status = 200;
				if (path.startsWith( "/log/" ))
				{
					String call = ex.getRequestURI().toString();
					LogCalls.add( call );
					System.out.println( "[stand-in] log call: " + call );
					body = "OK".getBytes( "UTF-8" );
				}
				else
				{
					File f = new File( mRoot, path.substring( 1 ) );
					if (f.isFile())
						body = Files.readAllBytes( f.toPath() );
					else
					{
						status = 404;
						body = "not found".getBytes( "UTF-8" );
					}
					System.out.println( "[stand-in] GET " + path + " -> " + status );
				}
				ex.sendResponseHeaders( status, body.length );
				OutputStream os = ex.getResponseBody();
				os.write( body );
				os.close();
			}
		} );
		mServer.start();
		return this;
	}

	public void stop()
	{
		mServer.stop( 0 );
	}

	// args: [folder of files] (default stubs/www)
	public static void main( String[] args ) throws IOException
	{
		StandInServer server = args.length > 0 ? new StandInServer( new File( args[0] ) ) : new StandInServer();
		server.start( PORT );
		System.out.println( "[stand-in] serving " + server.mRoot.getAbsolutePath() + " on http://127.0.0.1:" + PORT + "/" );
	}
}
