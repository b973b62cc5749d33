/*
 * Looks up fault codes in the application's SQLite database and copies each matching row into a
 * FaultCodeInfo, returning them in cursor order.
 */
package com.jaltanex.faultcodeassistant.repository.database;

import android.database.Cursor;

import com.jaltanex.faultcodeassistant.SysApplication;
import com.jaltanex.faultcodeassistant.repository.FaultCodeRepository;
import com.jaltanex.faultcodeassistant.repository.model.FaultCodeInfo;

import java.util.ArrayList;
import java.util.List;

public class DatabaseFaultCodeRepository implements FaultCodeRepository {
    @Override
    public List findByFaultCode(String faultCode) {
        // The code is bound as a parameter, and COLLATE NOCASE makes the comparison ignore ASCII
        // letter case, so "ab12" matches a stored "AB12".
        Cursor faultCodeCursor =
                SysApplication.getDatabase().rawQuery(
                        "SELECT * FROM fault_code WHERE fault_code=? COLLATE NOCASE",
                        new String[]{ faultCode });
        List faultCodeList = new ArrayList();

        while (faultCodeCursor.moveToNext()) {
            final String fc = faultCodeCursor.getString(faultCodeCursor
                    .getColumnIndex("fault_code"));
            final String sc = faultCodeCursor.getString(faultCodeCursor
                    .getColumnIndex("suitable_car_series"));
            final String cd = faultCodeCursor.getString(faultCodeCursor
                    .getColumnIndex("chinese_definition"));
            final String kw = faultCodeCursor.getString(faultCodeCursor
                    .getColumnIndex("keyword"));
            final String ot = faultCodeCursor.getString(faultCodeCursor
                    .getColumnIndex("others"));
            // The constructor takes the car series first and the code second, unlike the order the
            // columns are read.
            FaultCodeInfo faultCodeInfo = new FaultCodeInfo(sc, fc, cd, kw, ot);
            faultCodeList.add(faultCodeInfo);
        }
        // Closed once every row is copied; a query with no matches still yields an empty list.
        faultCodeCursor.close();
        return faultCodeList;
    }
}
