package com.garsavel.lawsapp.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Row of ZBOOKMARKLAW in the bookmark database. ZCORDER is the bookmarked section's ZCORDER and
 * ZLAWNO its law's key. The text columns hold text already decoded, so they are kept as given.
 */
@DatabaseTable(tableName = "ZBOOKMARKLAW")
public class ZBookmarkLaw {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private int ZCORDER;
    @DatabaseField
    private int ZSLNUMBER;
    @DatabaseField
    private int ZLAWNO;
    @DatabaseField
    private String ZALAWNAM;
    @DatabaseField
    private String ZDSECINDEX;
    @DatabaseField
    private String ZFCODEDESC;
    /**
     * The section's ZZHS, used to find it again after the law data changes.
     */
    @DatabaseField
    private String ZSTREXTRA;

    ZBookmarkLaw() {
    }

    public ZBookmarkLaw(String ZSTREXTRA) {
        this.ZSTREXTRA = ZSTREXTRA;
    }

    public int getId() {
        return id;
    }

    public int getZCORDER() {
        return ZCORDER;
    }

    public void setZCORDER(int ZCORDER) {
        this.ZCORDER = ZCORDER;
    }

    public void setZSLNUMBER(int ZSLNUMBER) {
        this.ZSLNUMBER = ZSLNUMBER;
    }

    public int getZLAWNO() {
        return ZLAWNO;
    }

    public void setZLAWNO(int ZLAWNO) {
        this.ZLAWNO = ZLAWNO;
    }

    public String getZALAWNAM() {
        return ZALAWNAM;
    }

    public void setZALAWNAM(String ZALAWNAM) {
        this.ZALAWNAM = ZALAWNAM;
    }

    public String getZDSECINDEX() {
        return ZDSECINDEX;
    }

    public void setZDSECINDEX(String ZDSECINDEX) {
        this.ZDSECINDEX = ZDSECINDEX;
    }

    public String getZFCODEDESC() {
        return ZFCODEDESC;
    }

    public void setZFCODEDESC(String ZFCODEDESC) {
        this.ZFCODEDESC = ZFCODEDESC;
    }

    public String getZSTREXTRA() {
        return ZSTREXTRA;
    }

    public void setZSTREXTRA(String ZSTREXTRA) {
        this.ZSTREXTRA = ZSTREXTRA;
    }
}
