/*
 * Records audio in a bound Android service with MediaRecorder, writing first to a temporary file
 * and renaming it on stop to a name built from the start date and the duration. onCreate works out
 * a default save directory from the storage paths, then loadPreferences overrides the source,
 * format, encoder and directory from the default shared preferences; startRecording reloads them
 * on every call. The recording flag ties startRecording and stopRecording together: start sets up
 * nothing while it is true, and stop does nothing while it is false. Clients reach the instance
 * through RecordingBinder, and a start command also starts a recording.
 */
package com.melvetia.realpianoteacher;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaRecorder;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.widget.Toast;

import app.piano.PianoMainActivity;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class PianoRecordingService extends Service {
	/**
	 * Becomes true only after prepare and start both succeed, and is cleared on every path through
	 * stopRecording that runs.
	 */
	boolean recording = false;
	MediaRecorder recorder;
	String extension;
	String audioQuality;
	String audioSource;
	File directory;
	String saveDirectory;
	File tempFile;
	File savedFile;
	private final IBinder binder = new RecordingBinder();
	Date startDate;
	/**
	 * startTime is taken right after start succeeds; elapsed is the stop time minus startTime, in
	 * milliseconds.
	 */
	Long startTime,elapsed;
	String fileType;
	/**
	 * Static, so the name of the last stopped recording is shared by all instances; it is set
	 * before the rename, so it holds the intended name even if the rename fails.
	 */
	static String lastFileName="";

	/**
	 * Defaults are MPEG_4 output, AAC quality and source "1"; onCreate's loadPreferences replaces
	 * them before any recording starts.
	 */
	public PianoRecordingService(){
		recording = false;
		audioSource = "1";
		extension = ".mp4";
		audioQuality = "2";
		saveDirectory = "";
		fileType = "1";
	}
	
	@SuppressLint("NewApi")
	private void configureSaveDirectory(){
		if(android.os.Build.VERSION.SDK_INT>=19){
			try{
				StringBuilder lsb = new StringBuilder();
				// Only the first storage path is taken; the break ends the loop after one append.
				for(String str : PianoRecsActivity.getStoragePaths()){
					lsb.append(str);
					break;
				}
				String ls = lsb.toString();
				// The first storage path is used. An empty result, one without '/', or one
				// containing ']' falls back to primary external storage.
				if(ls.equals("")||!(ls.contains("/"))||(ls.contains("]"))) 	{
					saveDirectory=Environment.getExternalStorageDirectory().getAbsolutePath()+"/Android/data/"+this.getPackageName()+getResources().getString(R.string.local_rec_path);	
				}
				else {
					saveDirectory=ls+"/Android/data/"+this.getPackageName()+getResources().getString(R.string.local_rec_path);
				}
			}
			catch(Exception e2){		
				saveDirectory=Environment.getExternalStorageDirectory().getAbsolutePath()+"/Android/data/"+this.getPackageName()+getResources().getString(R.string.local_rec_path);
			}
		}
		else if(android.os.Build.VERSION.SDK_INT<19){
			try{
				StringBuilder lsb = new StringBuilder();
				for(String str : PianoRecsActivity.getStoragePaths()){
					lsb.append(str);
					break;
				}
				String ls = lsb.toString();
				if(ls.equals("")||!(ls.contains("/"))||(ls.contains("]"))) 	{
					saveDirectory=Environment.getExternalStorageDirectory().getAbsolutePath()+getResources().getString(R.string.local_rec_path);
				}
				else {
					saveDirectory=ls+getResources().getString(R.string.local_rec_path);
				}
			}
			catch(Exception e2){		
				saveDirectory=Environment.getExternalStorageDirectory().getAbsolutePath()+getResources().getString(R.string.local_rec_path);
			}
		}
	}

	/**
	 * String preferences are read with defaults; prefChosenDir defaults to the current
	 * saveDirectory, so the directory from configureSaveDirectory stays in force until a directory
	 * is stored.
	 */
	private void loadPreferences(Context context){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		fileType=prefs.getString("prefFileType","0");
		audioSource=prefs.getString("prefAudioSource", "0");
		prefs.getBoolean("prefInsertIntoMediaStore", false);
		audioQuality=prefs.getString("prefAudioQuality","2");
		saveDirectory=prefs.getString("prefChosenDir",saveDirectory);	
		prefs.getBoolean("prefAutoSaveCloud", false);
		prefs.getBoolean("prefWifiOnly", false);
	}
	
	/**
	 * Example: 3725000 ms gives 3725 s, 62 min, 1 hr, then 5 s and 2 min after the modulo, so
	 * "1hr,2 min 05 secs"; 45000 ms gives "45 sec".
	 */
	private String formatDuration(long millis){
        int seconds = (int) (millis / 1000);
        int minutes = seconds / 60;
        int hours = minutes / 60;
        seconds = seconds % 60;
        minutes = minutes % 60;
        String time = "",pre = "",paddedSeconds="";
    
        if(hours>0){
        	time=time.concat(hours+"hr,");
        }
        if(seconds<10){
        	pre="0";
        }
        paddedSeconds=pre+seconds;
        if(minutes==0){
        	time=time.concat(paddedSeconds+" sec");
        }
        else {
        	time=time.concat(minutes+" min "+paddedSeconds+" secs");
        }
        // Strips '-' and ':' so that the text can go into a file name.
        time = time.replaceAll("-","").replaceAll(":","");
        return time;
	}
	
	@SuppressLint({ "InlinedApi", "NewApi" })
	public void startRecording(Date date,Context context){
		loadPreferences(context);
		directory = new File(saveDirectory);
		if(!(directory.exists())){
			if(android.os.Build.VERSION.SDK_INT>=19){
				// mkdirs also creates missing parents, while mkdir creates only the last part.
				directory.mkdirs();
			}
			else {
				directory.mkdir();
			}
		}
		if(!recording){
			recorder = new MediaRecorder();
			startDate=date;
			try{			
				// Source codes "0" to "4" select MIC, VOICE_CALL, VOICE_UPLINK, VOICE_DOWNLINK and
				// VOICE_COMMUNICATION.
				if(audioSource.equals("0")){
					recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
				}
				else if(audioSource.equals("1")){
					recorder.setAudioSource(MediaRecorder.AudioSource.VOICE_CALL);
				}
				else if(audioSource.equals("2")){
					recorder.setAudioSource(MediaRecorder.AudioSource.VOICE_UPLINK);
				}
				else if(audioSource.equals("3")){
					recorder.setAudioSource(MediaRecorder.AudioSource.VOICE_DOWNLINK);
				}
				else if(audioSource.equals("4")){
					recorder.setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION);
				}
				// The extension chosen here is used for the temporary file and for the final file
				// name.
				if(fileType.equals("0")){
					recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
					extension=".3gp";
				}
				else if(fileType.equals("1")){
					recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
					extension=".mp4";
				}
				else if(fileType.equals("2")){
					recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
					extension=".amr";
				}
			}
			catch(Exception e){
				e.printStackTrace();
			}
			// If the chosen encoder is rejected, AMR_NB is tried instead.
			try{
				if(audioQuality.equals("0")){
					recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
				}
				else if(audioQuality.equals("1")){
					recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB);
				}
				else if(audioQuality.equals("2")){
					recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
				}
			}
			catch(Exception e){
				try{
					recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
				}
				catch(Exception e2){
					e2.printStackTrace();
				}
			}
			try{
				// Requests 320000 bps at 44100 Hz; if either call fails, the recorder keeps its
				// own settings.
				recorder.setAudioEncodingBitRate(320000);
				recorder.setAudioSamplingRate(44100);
			}
			catch(Exception e){
				//Do nothing
			}
			try {
				// If the temp file can't be created, it switches to the storage root plus
				// local_rec_path (without the Android/data part) and stores that as prefChosenDir
				// so that later calls use it.
				tempFile = File.createTempFile("temporary", extension,directory);
			} catch (IOException e) {
				saveDirectory=Environment.getExternalStorageDirectory().getAbsolutePath()+getResources().getString(R.string.local_rec_path);
				directory = new File(saveDirectory);
				if(!(directory.exists())){
					if(android.os.Build.VERSION.SDK_INT>=19){
						directory.mkdirs();
					}
					else {
						directory.mkdir();
					}
				}
				try {
					tempFile = File.createTempFile("temp", extension,directory);
				} catch (IOException e2) {
					
				}
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
				SharedPreferences.Editor ed = prefs.edit();
				ed.putString("prefChosenDir", saveDirectory);
				ed.commit();
			}
			// Second fallback when there is still no temp file: the app's default path for this
			// API level, also stored as prefChosenDir.
			if(tempFile==null||!tempFile.exists()){
				if(android.os.Build.VERSION.SDK_INT>=19){
					saveDirectory=Environment.getExternalStorageDirectory().getAbsolutePath()+"/Android/data/"+this.getPackageName()+getResources().getString(R.string.local_rec_path);	
				}
				else {
					saveDirectory=Environment.getExternalStorageDirectory().getAbsolutePath()+getResources().getString(R.string.local_rec_path);
				}
				directory = new File(saveDirectory);
				if(!(directory.exists())){
					if(android.os.Build.VERSION.SDK_INT>=19){
						directory.mkdirs();
					}
					else {
						directory.mkdir();
					}
				}
				try {
					tempFile = File.createTempFile("temp", extension,directory);
				} catch (IOException e) {
					Toast.makeText(this.getApplicationContext(), "This device doesn't support the recording feature", Toast.LENGTH_LONG).show();
				}
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
				SharedPreferences.Editor ed = prefs.edit();
				ed.putString("prefChosenDir", saveDirectory);
				ed.commit();	
			}
			try{
				recorder.setOutputFile(tempFile.getAbsolutePath());
			}
			catch(Exception e){
			}
			try{
				recorder.prepare();
				recorder.start();
				startTime = System.currentTimeMillis();
				recording = true;
			}
			catch(Exception e){
				// Retry path: delete the failed file, store MIC as the source for later calls,
				// then rebuild the recorder with MIC and THREE_GPP, the same encoder choice and a
				// new temp file.
				File f = null;
				try{
					f = new File(tempFile.getAbsolutePath());
				}
				catch(Exception e2){
					
				}
				try{
					f.delete();
				}
				catch(Exception e3){
					
				}
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
				
				if(!(audioSource.equals("0"))){
					SharedPreferences.Editor editor = prefs.edit();
					editor.putString("prefAudioSource", "0");
					editor.commit();
				}
				try{
					recorder.release();
					recorder = new MediaRecorder();
					recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
					recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
					extension = ".3gp";
				}
				catch(Exception e1){
					e1.printStackTrace();
				}
				try{
					if(audioQuality.equals("0")){
						recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
					}
					else if(audioQuality.equals("1")){
						recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB);
					}
					else if(audioQuality.equals("2")){
						recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
					}
				}
				catch(Exception e2){
					recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
				}
				try{
					recorder.setAudioEncodingBitRate(320000);
					recorder.setAudioSamplingRate(44100);
				}
				catch(Exception e3){
				}
				try {
					tempFile = File.createTempFile("temp", extension,directory);
				} catch (IOException e4) {	
				}
				recorder.setOutputFile(tempFile.getAbsolutePath());
				try{
					recorder.prepare();
					recorder.start();
					startTime=System.currentTimeMillis();
					recording=true;
				}
				catch(Exception e2){
					recorder.release();
					tempFile.delete();
				}
			}
		}
	}

	/**
	 * game selects the name template with the recordingPrefix and the game_file_name resource;
	 * otherwise the file_name resource is used.
	 */
	public void stopRecording(Context context,boolean game){
		if(recording){
			try{
				recorder.stop();
			}
			catch(RuntimeException e){
				recorder.release();
				tempFile.delete();
				recording = false;
				return;
			}
			recorder.release();
			elapsed = System.currentTimeMillis() - startTime;
			String formattedDuration = formatDuration(elapsed);
			// The date keeps hour, minute and AM/PM, with its colons replaced by dashes so that it
			// can go into a file name.
			CharSequence formattedDate = DateFormat.format("dd-MM-yyyy hh:mm:aa", startDate).toString().replaceAll(":", "-");
			File f1 = new File(tempFile.getAbsolutePath());
			if(game){
				lastFileName=PianoMainActivity.recordingPrefix+" "+context.getResources().getString(R.string.game_file_name)+formattedDate+". "+context.getResources().getString(R.string.duration)+formattedDuration+extension;
			}
			else {
				lastFileName=context.getResources().getString(R.string.file_name)+formattedDate+". "+context.getResources().getString(R.string.duration)+formattedDuration+extension;
			}
			// Rename into saveDirectory first, then under the final name in the temp file's own
			// directory; if both fail the recording keeps its temporary name.
			savedFile = new File(saveDirectory,lastFileName);
			try{
				if(!f1.renameTo(savedFile)){
					savedFile = new File(f1.getParentFile(),lastFileName);
					if(!f1.renameTo(savedFile)){
						savedFile = f1;
					}
				}
			}
			catch(Exception e){
				try{
					savedFile.delete();
				}
				catch(Exception e2){
					//Do nothing
				}
				try{
					f1.delete();
				}
				catch(Exception e2){
					//Do nothing
				}
			}
			try{
				// Discard recordings of at most 1 KB
				long size = savedFile.length()/1024;
				if(size<=1){
					savedFile.delete();
				}
			}
			catch(Exception e){
				
			}
			recording = false;
		}
	}
	
	/**
	 * Returns the outer service itself, so clients in the same process that bind to it can call
	 * startRecording and stopRecording directly.
	 */
	public class RecordingBinder extends Binder {
		public PianoRecordingService getService() {
	        return PianoRecordingService.this;
	    }
	}
	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
	
	@Override
	public void onCreate(){
		super.onCreate();
		// The directory must be computed before loadPreferences, which uses it as the default for
		// prefChosenDir.
		this.configureSaveDirectory();
		loadPreferences(this.getApplicationContext());
	}
	
	@Override
	public void onStart(Intent intent,int startID){
		// Starts with the current time as the start date; while a recording is running, the call
		// only reloads preferences and makes the directory.
		startRecording(new Date(),this.getApplicationContext());
	}

	@Override
	 public int onStartCommand(Intent intent, int flags, int startId) {
		  // START_STICKY asks the system to recreate the service after it is killed, and that
		  // restart then begins a new recording.
		  startRecording(new Date(),this.getApplicationContext());
	      return START_STICKY;
	 }
}
