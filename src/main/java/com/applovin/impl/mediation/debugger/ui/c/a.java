package com.applovin.impl.mediation.debugger.ui.c;

import android.os.Bundle;
import android.widget.ListView;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.mediation.debugger.ui.a_2;
import com.applovin.impl.mediation.debugger.ui.adapter.c;
import com.applovin.impl.mediation.debugger.ui.adapter.d;
import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.mediation.MaxDebuggerMultiAdActivity;
import com.applovin.sdk.R;
import com.garrilia.story.android.StringDecoder;

public class a
        extends a_2
{
    private ListView b_3;
    private b a_4;


    public a()
    {
        communicatorTopics.add(StringDecoder.decode(""));
        communicatorTopics.add(StringDecoder.decode(""));
    }

    @Override
    protected m getSdk()
    {
        return (a_4 != null) ? a_4.a().v() : null;
    }

    public void initialize(final com.applovin.impl.mediation.debugger.b.b.b model)
    {
        setTitle(model.i());

        a_4 = new b(model, this);
        a_4.a(new d.a()
        {
            @Override
            public void a(final com.applovin.impl.mediation.debugger.ui.d.a position,final c listItem)
            {
                String alertText;

                if ( position.a() == b.a.e.ordinal() )
                {
                    final m sdk = model.v();
                    final com.applovin.impl.mediation.debugger.b.b.b.b_2 debuggerAdFormat = model.c();
                    if ( com.applovin.impl.mediation.debugger.b.b.b.b_2.e == debuggerAdFormat )
                    {
                        startActivity(MaxDebuggerMultiAdActivity.class, sdk.af(), new a_2.a<MaxDebuggerMultiAdActivity>()
                        {
                            @Override
                            public void a(final MaxDebuggerMultiAdActivity activity)
                            {
                                activity.initialize(model);
                            }
                        });
                        return;
                    }
                    else if ( com.applovin.impl.mediation.debugger.b.b.b.b_2.d == debuggerAdFormat )
                    {
                        sdk.J().d();

                        alertText = StringDecoder.decode("");
                    }
                    else
                    {
                        alertText = StringDecoder.decode("");
                    }
                }else
                {
                    alertText = StringDecoder.decode("");
                }

                Utils.showAlert(alertText, listItem.m(), com.applovin.impl.mediation.debugger.ui.c.a.this);
            }
        });

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.list_view);

        b_3 = (ListView) findViewById(R.id.listView);
        b_3.setAdapter(a_4);
    }

    @Override
    public void onMessageReceived(final AppLovinCommunicatorMessage message)
    {
        final String modelId = message.getMessageData().getString(StringDecoder.decode(""), "");
        if ( a_4.a().m().equals(modelId) )
        {
            a_4.c();
            a_4.j();
        }
    }
}
