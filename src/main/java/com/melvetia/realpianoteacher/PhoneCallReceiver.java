/*
 * Counts phone calls going off hook and, after enough of them, posts a reminder notification that
 * opens AndroidBandGame. onReceive registers one static CallStateListener with the telephony
 * service. Each counted call goes through incrementNotiCounter, which keeps the count in
 * "prefNotiCounter". At 50 it calls showNotification and buildNotification. buildNotification
 * picks one of four random messages, posts it under id 1200 and resets the stored count to -50.
 */
package com.melvetia.realpianoteacher;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import notification.NotificationBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class PhoneCallReceiver extends BroadcastReceiver {
	
	/**
	 * Static, so it is created once per process and re-registered on every broadcast. As an inner
	 * class, it stays bound to the receiver instance that created it and uses that instance's
	 * context field.
	 */
	static CallStateListener phoneListener = null;
    static NotificationManager notificationManager;
    Context context;
    boolean notificationShown; 
    boolean lessonNotice; 
    /**
     * In-memory copy of the count; it is also the default used when the preference is missing.
     */
    int notiCounter=0;
    
    /**
     * Returns null if the asset cannot be opened or decoded; callers set a large icon only when
     * the result is not null. The stream is closed in every case.
     */
    public static Bitmap loadAssetBitmap(Context context, String name) {
		InputStream inStream = null;
		Bitmap bmap = null;
		try {
			inStream = context.getAssets().open(name);
			bmap = BitmapFactory.decodeStream(inStream);
		} catch (IOException e) {
			
		}finally {
			if (inStream != null) {
				try {
					inStream.close();
				} catch (IOException e) {
					
				}
			}
		}
		return bmap;
	}
    

	public static String randomArtistName() {
		String[] names = { "BEETHOVEN", "BEYONCE", "CELINE DION", "JOSEF MOHR",
				"JOHN LEGEND", "BOCCHERINI", "VIVALDI","SHAKIRA","WIZ KHALIFA",
				"CHARLIE PUTH","JAY Z", "LINKING PARK","NAUGHTY BOY", "THE BEATLES",
				"HELENA","THE POLICE","ALAN WALKER","PHARELL WILLIAMS MILEY CYRUS"
				};

		// get random name
		Random rand = new Random();
		// The bound is exclusive, so every index from 0 to names.length - 1 can be picked.
		int int_random = rand.nextInt(names.length);
		String name = names[int_random];

		return name;

	}
    
	public static int getCurrentLesson(Context context){
		
		SharedPreferences preferences;
		int currentLesson=1;
		
		preferences= PreferenceManager.getDefaultSharedPreferences(context);								
		// Defaults to lesson 1 when no lesson has been stored.
		currentLesson=preferences.getInt("prefLesson", 1);						
				
		return currentLesson;
	}
    
	private void incrementNotiCounter(Context context) {		
		//get prefs
		SharedPreferences prefs; 
    	prefs = PreferenceManager.getDefaultSharedPreferences(context);        
        notiCounter = prefs.getInt("prefNotiCounter", notiCounter);
        int max=50;
        
        // Worked count: from 0, the first 50 calls store 1 to 50, and the 51st reads 50 and shows
        // the notification. After the reset to -50, 100 calls are needed to reach 50 again. The
        // count is not raised on the call that shows the notification.
        if (notiCounter>=max) {        	
        	//show
    	   showNotification(context);   			
        }else{
        	prefs.edit().putInt("prefNotiCounter",++notiCounter).commit();   
        }		
	}
	
    private void showNotification(Context context) {
		// Get instance of resources
    	Resources resources = context.getResources();		

		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Create new notification
		String title="";
		Notification notification = new Notification(R.drawable.ic_launcher, title, System.currentTimeMillis());

		// This flag lives on the receiver instance, so the earlier notification is cancelled only
		// if this same instance posted it.
		if (notificationShown) {
			// Cancel old notification
			notificationManager.cancel(1200);
			notificationShown = false;
		}  
		// build new notificaion
		buildNotification(context, title);
		notificationShown = true;
		
	}
    public void buildNotification(Context context, String title){
        // Get instance of resources
    	Resources resources = context.getResources();		
    	String info=resources.getString(R.string.play_new_song);			
        
    	// building notification
		Random generator = new Random();
		int no = generator.nextInt(4);// nextint(excludes last bound)	
		
		switch (no) {		
			case 0:
				title=resources.getString(R.string.new_free_song);
				info=resources.getString(R.string.play_new_song);
				lessonNotice=false;
				break;
			case 1:
				title=resources.getString(R.string.trending_new_song);
				info=resources.getString(R.string.new_song_from) + " "+randomArtistName();
				lessonNotice=false;
				break;
			case 2:
				title=resources.getString(R.string.new_top_song);
				// get random song name  				
				String[] songs = GameSongs.songNames;				
				Random rand = new Random();
				int int_random = rand.nextInt(songs.length);
				info=resources.getString(R.string.come_play) + " \"" + songs[int_random]+"\"";
				lessonNotice=false;
				break;
			case 3:
				// The lesson number comes from "prefLesson", so a stored 5 gives a title and text
				// ending in 5.
				title=resources.getString(R.string.complete) +" "+ getCurrentLesson(context);
				info=resources.getString(R.string.complete_lesson) + " "+getCurrentLesson(context);
				lessonNotice=true;
				break;	
		}
		
		int intNo = 0;
		Intent notifyIntent = null;
		Bitmap largeIcon=null;
		NotificationBuilder.Builder builder =new NotificationBuilder.Builder(context);
		
		
		// set notification attributes		
		builder.setSmallIcon(R.drawable.ic_launcher);
		builder.setAutoCancel(true);
		// The extras mark the launch as coming from a notification and say whether it is a lesson
		// or game reminder.
		notifyIntent 	= new Intent(context, AndroidBandGame.class); //intent when notiffcation is clicked
		notifyIntent.putExtra("fromNoti","");
		
		
		/*
		 * large icon drawable
		 * select large icon based on notification type
		 */ 
		if (lessonNotice) {
			notifyIntent.putExtra("isLesson","");
			largeIcon=loadAssetBitmap(context, "piano_type.png");
			
			if (largeIcon != null) {
				builder.setLargeIcon(largeIcon);				
			}
						
		}else{	
			notifyIntent.putExtra("isGame","");			
			// Game reminders pick one of two asset icons with equal chance.
			intNo = new Random().nextInt(2);
			if (intNo==0) {
				largeIcon=loadAssetBitmap(context, "happy.png");
			} else {
				largeIcon=loadAssetBitmap(context, "songs.png");				
			}				
			
			if (largeIcon != null) {
				builder.setLargeIcon(largeIcon);				
			}			
		}				
		notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);				
		// define pending intent
		PendingIntent mIntent = PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		// set intent		
		builder.setContentIntent(mIntent);
		// setup notification	
		builder.setContentTitle(title);
		builder.setContentText(info);
		builder.setTicker("");		
		
		
		NotificationManager notifyManager =(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		// reset notification counter
		notiCounter=-50;
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("prefNotiCounter", notiCounter);
		editor.commit();
		
		// show notification
		notifyManager.notify(1200, builder.build());
		
	}	

	@Override
	public void onReceive(Context context, Intent intent) {
		// create our phone listener		
		if (phoneListener == null) {
			phoneListener = new CallStateListener();
	
		}

		this.context=context;
		
		// Get telephony system service
		TelephonyManager telephony = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// register phone state listener
		telephony.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
		
	}
	
	
	public class CallStateListener extends PhoneStateListener {
		
		int lastState = TelephonyManager.CALL_STATE_IDLE;

		// counts calls that go off hook
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			
			super.onCallStateChanged(state, incomingNumber);
		
			// Repeated reports of the same state are ignored, so one call is counted once.
			if (lastState == state) {
				return;
			}
			
			// Both branches count, so every change into off-hook counts: an answered incoming call
			// (from ringing) and an outgoing one (from idle) alike.
			if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
				
				if (lastState != TelephonyManager.CALL_STATE_RINGING) {					
					incrementNotiCounter(context);										
					
				}else if (lastState == TelephonyManager.CALL_STATE_RINGING) {
					
					incrementNotiCounter(context);
					
				}
			} 

			// Saved for every new state, including idle and ringing, so the next change is
			// compared against it.
			lastState = state; // save state
		}
	}

}
