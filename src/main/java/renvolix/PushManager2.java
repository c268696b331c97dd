package renvolix;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.garrilia.story.android.StringDecoder;
import com.peltevio.sdk.push.model.PushConfig;

import java.util.HashSet;
import java.util.List;

public class PushManager2 {

    private Context context;
    private HashSet< PushHandler > channels = new HashSet< PushHandler >();
    private PushHandler defaultChannel;
    private PushHandler currentChannel;
    private Handler handler;
    private static final LazyValue< PushManager2 > instanceHolder = new LazyValue< PushManager2 >() {

        @Override
        protected PushManager2 create() {
            return new PushManager2();
        }
    };
    private int channelId;

    private PushManager2() {
        this.context = AppContext2.getAppContext();
    }

    private PushHandler findChannel( String json ) {
        PushConfig target = PushConfigParser.parseConfig( json );
        if ( target == null || target.getId() == 0 ) {
            return null;
        }

        for ( PushHandler channel : channels ) {
            int[] ids = channel.getTypes();
            for ( int id : ids ) {
                if ( id == target.getId() ) {
                    return channel;
                }
            }
        }

        return null;
    }

    public static PushManager2 getInstance() {
        return instanceHolder.get();
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive( final Context context, Intent intent ) {
            if ( intent == null ) {
                return;
            }

            final String action = intent.getAction();
            if ( StringDecoder.decode( "" ).equals( action ) ) {
                Runnable task = new Runnable() {

                    @Override
                    public void run() {
                        List< PushMessage > messages = MessageStore.loadPending( context );
                        if ( messages != null && !messages.isEmpty() ) {
                            Message msg = new Message();
                            msg.what = 101;
                            msg.obj = messages;
                            if ( handler == null ) {
                                return;
                            }
                            handler.sendMessage( msg );
                        }
                    }
                };
                ThreadPool.getExecutor().submit( task );
            }
            else if ( StringDecoder.decode( "" ).equals( action ) ) {
                Runnable task = new Runnable() {

                    @Override
                    public void run() {
                        if ( !AppContext2.isReady() ) {
                            return;
                        }

                        PushMessage message = intent.getParcelableExtra( StringDecoder.decode( "" ) );
                        Message msg = Message.obtain();
                        msg.what = 102;
                        msg.obj = message;
                        handler.sendMessage( msg );
                    }
                };
                ThreadPool.getExecutor().submit( task );
            }
        }
    };

    private void registerReceiver() {
        if ( receiver == null ) {
            return;
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction( StringDecoder.decode( "" ) );
        intentFilter.addAction( StringDecoder.decode( "" ) );

        try {
            context.registerReceiver( receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED );
        }
        catch ( Throwable e ) {
            // registration failed: unregister and try once more
            try {
                context.unregisterReceiver( receiver );
                context.registerReceiver( receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED );
            }
            catch ( Throwable t ) {
                t.printStackTrace();
            }
        }

        if ( handler == null ) {
            handler = new Handler( context.getMainLooper() ) {

                @Override
                public void handleMessage( Message msg ) {
                    switch ( msg.what ) {
                        case 101: {
                            @SuppressWarnings( "unchecked" ) List< PushMessage > messages =
                                (List< PushMessage >) msg.obj;
                            dispatchMessages( context, messages );
                            break;
                        }
                        case 102: {
                            PushMessage message = (PushMessage) msg.obj;
                            PushManager2.this.dispatchMessage( context, message );
                            break;
                        }
                        default:
                            break;
                    }
                }
            };
        }
    }

    void addChannel( PushHandler channel ) {
        if ( channel == null || channel.getTypes().length == 0 ) {
            return;
        }

        int[] ids = channel.getTypes();

        if ( channels.size() != 0 ) {
            for ( PushHandler ph : channels ) {
                if ( hasCommonId( ids, ph.getTypes() ) ) {
                    return;
                }
            }
        }

        channels.add( channel );
    }

    void setDefaultChannel( PushHandler channel ) {
        if ( channel == null || channel.getTypes().length == 0 ) {
            return;
        }

        if ( this.defaultChannel == null ) {
            this.defaultChannel = channel;
        }
    }

    public void start() {
        registerReceiver();
    }

    private void dispatchMessage( Context context, PushMessage message ) {
        if ( !shouldDispatch( message ) ) {
            return;
        }
        currentChannel = findChannel( message.content );
        PushConfig config = PushConfigParser.parseConfig( message.content );
        // 点击事件
        if ( message != null && !TextUtils.isEmpty( message.content ) ) {
            Bundle extra = new Bundle();
            extra.putString( StringDecoder.decode( "" ), StringDecoder.decode( "" ) );
            extra.putString(
                StringDecoder.decode( "" ),
                StringDecoder.decode( "" )
            );
            extra.putString( StringDecoder.decode( "" ), message.remoteId );
            if ( config != null ) {
                extra.putString( StringDecoder.decode( "" ), "" + config.getClickType() );
                extra.putString( StringDecoder.decode( "" ), config.getUserGroupName() );
            }
            extra.putString( StringDecoder.decode( "" ), String.valueOf( message.contactId ) );
            PushManager.getEventSink().onEvent( 67244405, extra );
        }

        PushHandler channel = currentChannel;
        if ( channel == null ) {
            channel = defaultChannel;
            if ( channel == null ) {
                return;
            }
        }
        channel.sendIntent( message, CardUtils.parseMessageCard( message.content ), (Application) context.getApplicationContext() );
    }

    private void dispatchMessages( Context context, List< PushMessage > messages ) {
        int size = messages.size();
        for ( int i = 0; i < size; i++ ) {
            PushMessage message = messages.get( i );

            if ( message == null ) {
                continue;
            }

            if ( channels.size() <= 0 && defaultChannel == null ) {
                continue;
            }

            if ( !shouldDispatch( message ) ) {
                return;
            }

            PushHandler channel = findChannel( message.content );
            PushConfig config = PushConfigParser.parseConfig( message.content );
            // 展示事件
            if ( message != null && !TextUtils.isEmpty( message.content ) ) {
                Bundle extra = new Bundle();
                extra.putString( StringDecoder.decode( "" ), StringDecoder.decode( "" ) );
                extra.putString(
                    StringDecoder.decode( "" ),
                    StringDecoder.decode( "" )
                );
                extra.putString( StringDecoder.decode( "" ), message.remoteId );
                if ( config != null ) {
                    extra.putString( StringDecoder.decode( "" ), "" + config.getClickType() );
                    extra.putString( StringDecoder.decode( "" ), config.getUserGroupName() );
                }
                extra.putString(
                    StringDecoder.decode( "" ),
                    String.valueOf( message.contactId )
                );
                PushManager.getEventSink().onEvent( 67244405, extra );
            }

            if ( channel == null ) {
                channel = defaultChannel;
                if ( channel == null ) {
                    continue;
                }
            }
            channel.handle( message, CardUtils.parseMessageCard( message.content ), context );
        }

    }

    private boolean shouldDispatch( PushMessage message ) {
        if ( message == null ) {
            return false;
        }

        channelId = PushManager.getInfo().getChannel();
        return channelId == message.module;
    }

    /**
     * Check if two arrays has any common element.
     */
    private boolean hasCommonId( int[] arr1, int[] arr2 ) {
        if ( arr1 == null || arr1.length == 0 || arr2 == null || arr2.length == 0 ) {
            return false;
        }

        for ( int i1 : arr1 ) {
            for ( int i2 : arr2 ) {
                if ( i1 == i2 ) {
                    return true;
                }
            }
        }

        return false;
    }
}
