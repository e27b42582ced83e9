/*
 * Persists Meeting objects in a single SQLite table named Meeting and reads them back into a map
 * keyed by meeting id. Start and end times are written as epoch-millisecond text by dateToDBString
 * and rebuilt with Long.parseLong on read, so both sides must keep that format. Each write method
 * opens the writable database itself, so callers need no setup beyond constructing the helper.
 */
package com.dalralia.structs;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.Date;
import java.util.HashMap;

public class SQLiteHelper extends SQLiteOpenHelper {

    public SQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,int version){
        super(context,name,factory,version);
    }

    @Override
    public void onCreate(SQLiteDatabase db){
        // _id is assigned automatically, and MeetingId has no UNIQUE constraint, so the same
        // meeting can be stored in several rows.
        String sql =    "CREATE TABLE Meeting("+
                "_id INTEGER PRIMARY KEY, "+
                "MeetingId VARCHAR(50)  NOT NULL, "+
                "Host VARCHAR(50), "+
                "Start DATETIME, "+
                "End DATETIME, "+
                "Topic VARCHAR(50)"+
                ")";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db ,int oldVersion,int newVersion){
        // Any schema version change drops the table and rebuilds it, so stored meetings are lost
        // on upgrade.
        String sql = "DROP TABLE IF EXISTS Meeting" ;
        db.execSQL(sql);
        onCreate(db);
    }


    public void InsertMeeting(Meeting mt){
        SQLiteDatabase db = getWritableDatabase();
        // The null in the first slot lets SQLite assign _id, and the five placeholders follow
        // column order.
        String strexec = "INSERT INTO Meeting VALUES (null,?,?,?,?,?);";
        // values are bound as text, the same text the columns always held
        db.execSQL(strexec, new Object[]{
                String.valueOf(mt.getMeetingSerialid()),
                String.valueOf(mt.getMeetingHost()),
                dateToDBString(mt.getMeetingStartTime()),
                dateToDBString(mt.getMeetingEndTime()),
                String.valueOf(mt.getMeetingTopic())});
    }

    public void RemoveMeeting(Meeting mt){
        SQLiteDatabase db = getWritableDatabase();
        // Deletes every row whose MeetingId matches, including duplicates.
        String strexec = "DELETE FROM Meeting WHERE MeetingId = ?";
        db.execSQL(strexec, new Object[]{String.valueOf(mt.getMeetingSerialid())});
    }

    public void clear(){
        SQLiteDatabase db = getWritableDatabase();
        String strexec = "DELETE FROM Meeting";
        db.execSQL(strexec);
    }

    public void getAllMeeting(HashMap<String, Meeting> mapMeeting){
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM Meeting",null);
        while(cursor.moveToNext()){
            Meeting mt = new Meeting();
            mt.setMeetingSerialid(cursor.getString(cursor.getColumnIndex("MeetingId")));
            mt.setMeetingHost(cursor.getString(cursor.getColumnIndex("Host")));
            mt.setMeetingTopic(cursor.getString(cursor.getColumnIndex("Topic")));

            String DateStart = cursor.getString(cursor.getColumnIndex("Start"));
            String DateEnd   = cursor.getString(cursor.getColumnIndex("End"));

            // Reverses dateToDBString, so a stored "1000" becomes new Date(1000).
            mt.setMeetingStartTime(new Date(Long.parseLong(DateStart)));
            mt.setMeetingEndTime(new Date(Long.parseLong(DateEnd)));

            Log.i("DBtime start",DateStart);
            Log.i("DBtime End",DateEnd);

            // The map is not cleared first, so existing entries stay. Rows that share a MeetingId
            // overwrite one another, and the last row read wins.
            mapMeeting.put(mt.getMeetingSerialid(),mt);
        }
        cursor.close();

    }

    public String dateToDBString(Date date){
        // Milliseconds since the epoch as decimal text. For example, a Date of 1500 ms gives
        // "1500".
        return "" + date.getTime();
    }
}
