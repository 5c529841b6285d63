/*
 * Maps one row of the "usuarios" table to a User object through ORMLite, and lets the same object
 * travel between Android components as a Parcelable. ORMLite reads and writes the annotated fields
 * directly and uses the no-arg constructor to build instances, while the rest of the app goes
 * through the getters and setters. The string constants hold the column names. They equal the
 * field names because no field sets columnName, so queries can name columns without literals.
 * writeToParcel and the Parcel constructor must keep the same field order, and they carry only
 * part of the stored columns.
 */
package com.valbevia.spgtechnologies.hndmexico.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * ORMLite uses this name for the table instead of one derived from the class, so the DAO and any
 * raw query must use "usuarios".
 */
@DatabaseTable(tableName = "usuarios")
public class User implements Parcelable {

    /**
     * Each constant from here to the end of the list equals the name of a field below. ORMLite
     * names a column after its field when no columnName is given, so renaming a field without its
     * constant breaks every query built from these strings.
     */
    public static final String _ID = "_id";
    public static final String USUARIO = "usuario";
    public static final String CLAVE= "clave";
    public static final String NOMBRE= "nombre";
    public static final String AREA= "area";
    public static final String DERECHOS = "derechos";
    public static final String FOTO = "foto";
    public static final String SUPERVISOR = "supervisor";
    public static final String ACTIVOS = "activos";
    public static final String SACAR = "sacar";
    public static final String OPERA = "opera";
    public static final String FACTURAR = "facturar";
    public static final String COBRAR = "cobrar";
    public static final String FACTURAS = "facturas";
    public static final String DEVOLUC = "devoluc";
    public static final String PAGOS = "pagos";
    public static final String COTIZA = "cotiza";
    public static final String COBRANZA = "cobranza";
    public static final String CAMFECHA = "camfecha";
    public static final String NUMPOLIZA = "numpoliza";
    public static final String PERIODOS = "periodos";
    public static final String MODIFICAPRECIO = "modificaprecio";
    public static final String EXISTENCIA = "existencia";
    public static final String EXISTSALIDAS = "existsalidas";
    public static final String GERENCIALES = "gerenciales";
    public static final String VENDEDOR = "vendedor";
    public static final String SURTIRPEDIDOS= "surtirpedidos";
    public static final String COBRADOR = "cobrador";
    public static final String IDTELLER = "idteller";

    public static final String IMG = "img";
    public static final String STATUS_SYNC = "status_sync";
    public static final String ID_REMOTE = "idRemote";
    public static final String PENDING_INSERTION = "pendingInsertion";

public static String ID_SYNCHRONIZATION = "id_synchronization";
public static String DATE_SYNCHRONIZATION = "date_synchronization";
public static String ID_USER_CREATION = "id_user_creation";
public static String DATE_CREATION = "date_creation";
public static String ID_USER_MODIFIED = "id_user_modified";
public static String DATE_MODIFIED = "date_modified";
public static String VALUE = "value";
@DatabaseField
String value;
@DatabaseField
String status;
/**
 * The database assigns this key on insert and ORMLite writes it back into the field. It is 0 until
 * the row is created, and ORMLite finds the row by it for later updates and deletes.
 */
@DatabaseField(generatedId = true)
private int _id;
@DatabaseField
String usuario;
@DatabaseField
String clave;
@DatabaseField
String nombre;
@DatabaseField
String area;
@DatabaseField
String derechos;
@DatabaseField
String foto;
@DatabaseField
int supervisor;
@DatabaseField
int activos;
@DatabaseField
int sacar;
@DatabaseField
String opera;
@DatabaseField
int facturar;
@DatabaseField
int cobrar;
@DatabaseField
int facturas;
@DatabaseField
int devoluc;
@DatabaseField
int pagos;
@DatabaseField
int cotiza;
@DatabaseField
int cobranza;
@DatabaseField
int camfecha;
@DatabaseField
int numpoliza;
@DatabaseField
int periodos;
@DatabaseField
String modificaprecio;
@DatabaseField
int existencia;
@DatabaseField
int existsalidas;
@DatabaseField
int gerenciales;
@DatabaseField
String vendedor;
@DatabaseField
int surtirpedidos;
@DatabaseField
String cobrador;

@DatabaseField
int idteller;

/**
 * The column is declared not null, with a default of 1 in the table ORMLite creates. A User built
 * in Java still holds 0 here until setPendingInsertion is called.
 */
@DatabaseField(canBeNull = false,defaultValue = "1")
int pendingInsertion;
/**
 * Stored as a blob. getImg returns this same array and setImg keeps the caller's array, so
 * changing the bytes on either side changes this object's data.
 */
@DatabaseField(dataType = DataType.BYTE_ARRAY)
byte[]img;
/**
 * Has a column default of 2 in the created table, while an object built in Java starts at 0.
 */
@DatabaseField(defaultValue = "2")
int id_synchronization;
/**
 * Saved as text in this fixed pattern, so only whole seconds survive: a time with 750 ms reads
 * back with the milliseconds at 0. date_creation and date_modified below are stored the same way.
 */
@DatabaseField(dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
Date date_synchronization;
@DatabaseField(defaultValue = "0")
int id_user_creation;
@DatabaseField(dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
Date date_creation;
@DatabaseField
int id_user_modified;
@DatabaseField(dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss")
Date date_modified;

/**
 * Not null, with a column default of 0. As a primitive it cannot hold null on the Java side
 * either.
 */
@DatabaseField(canBeNull = false,defaultValue = "0")
int status_sync;
/**
 * A plain int with no default, so a row where it was never set reads back as 0.
 */
@DatabaseField
int idRemote;
    /**
     * ORMLite needs a no-argument constructor to build objects from query results, so removing it
     * breaks every read from this table.
     */
    public User(){}

    public int get_id() {
        return _id;
    }

    /**
     * Changing the id of a stored object changes which row a later ORMLite update or delete acts
     * on.
     */
    public void set_id(int _id) {
        this._id = _id;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getClave() {
        return clave;
    }

    public void setClave(String clave) {
        this.clave = clave;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDerechos() {
        return derechos;
    }

    public void setDerechos(String derechos) {
        this.derechos = derechos;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public int getSupervisor() {
        return supervisor;
    }

    public void setSupervisor(int supervisor) {
        this.supervisor = supervisor;
    }

    public int getActivos() {
        return activos;
    }

    public void setActivos(int activos) {
        this.activos = activos;
    }

    public int getSacar() {
        return sacar;
    }

    public void setSacar(int sacar) {
        this.sacar = sacar;
    }

    public String getOpera() {
        return opera;
    }

    public void setOpera(String opera) {
        this.opera = opera;
    }

    public int getFacturar() {
        return facturar;
    }

    public void setFacturar(int facturar) {
        this.facturar = facturar;
    }

    public int getCobrar() {
        return cobrar;
    }

    public void setCobrar(int cobrar) {
        this.cobrar = cobrar;
    }

    public int getFacturas() {
        return facturas;
    }

    public void setFacturas(int facturas) {
        this.facturas = facturas;
    }

    public int getDevoluc() {
        return devoluc;
    }

    public void setDevoluc(int devoluc) {
        this.devoluc = devoluc;
    }

    public int getPagos() {
        return pagos;
    }

    public void setPagos(int pagos) {
        this.pagos = pagos;
    }

    public int getCotiza() {
        return cotiza;
    }

    public void setCotiza(int cotiza) {
        this.cotiza = cotiza;
    }

    public int getCobranza() {
        return cobranza;
    }

    public void setCobranza(int cobranza) {
        this.cobranza = cobranza;
    }

    public int getCamfecha() {
        return camfecha;
    }

    public void setCamfecha(int camfecha) {
        this.camfecha = camfecha;
    }

    public int getNumpoliza() {
        return numpoliza;
    }

    public void setNumpoliza(int numpoliza) {
        this.numpoliza = numpoliza;
    }

    public int getPeriodos() {
        return periodos;
    }

    public void setPeriodos(int periodos) {
        this.periodos = periodos;
    }

    public String getModificaprecio() {
        return modificaprecio;
    }

    public void setModificaprecio(String modificaprecio) {
        this.modificaprecio = modificaprecio;
    }

    public int getExistencia() {
        return existencia;
    }

    public void setExistencia(int existencia) {
        this.existencia = existencia;
    }

    public int getExistsalidas() {
        return existsalidas;
    }

    public void setExistsalidas(int existsalidas) {
        this.existsalidas = existsalidas;
    }

    public int getGerenciales() {
        return gerenciales;
    }

    public void setGerenciales(int gerenciales) {
        this.gerenciales = gerenciales;
    }

    public String getVendedor() {
        return vendedor;
    }

    public void setVendedor(String vendedor) {
        this.vendedor = vendedor;
    }

    public int getSurtirpedidos() {
        return surtirpedidos;
    }

    public void setSurtirpedidos(int surtirpedidos) {
        this.surtirpedidos = surtirpedidos;
    }

    public String getCobrador() {
        return cobrador;
    }

    public void setCobrador(String cobrador) {
        this.cobrador = cobrador;
    }

    public int getIdteller() {
        return idteller;
    }

    public void setIdteller(int idteller) {
        this.idteller = idteller;
    }

    public byte[] getImg() {
        return img;
    }

    public void setImg(byte[] img) {
        this.img = img;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * The accessors drop the underscores of the field names, so code that builds column names must
     * use the constants such as ID_SYNCHRONIZATION, not the getter names.
     */
    public int getIdSynchronization() {
        return id_synchronization;
    }

    public void setIdSynchronization(int id_synchronization) {
        this.id_synchronization = id_synchronization;
    }

    public Date getDateSynchronization() {
        return date_synchronization;
    }

    public void setDateSynchronization(Date date_synchronization) {
        this.date_synchronization = date_synchronization;
    }

    public int getIdUserCreation() {
        return id_user_creation;
    }

    public void setIdUserCreation(int id_user_creation) {
        this.id_user_creation = id_user_creation;
    }

    public Date getDateCreation() {
        return date_creation;
    }

    public void setDateCreation(Date date_creation) {
        this.date_creation = date_creation;
    }

    public int getIdUserModified() {
        return id_user_modified;
    }

    public void setIdUserModified(int id_user_modified) {
        this.id_user_modified = id_user_modified;
    }

    public Date getDateModified() {
        return date_modified;
    }

    public void setDateModified(Date date_modified) {
        this.date_modified = date_modified;
    }

    public int getStatusSync() {
        return status_sync;
    }

    public void setStatusSync(int status_sync) {
        this.status_sync = status_sync;
    }

    public int getIdRemote() {
        return idRemote;
    }

    public void setIdRemote(int idRemote) {
        this.idRemote = idRemote;
    }

    public int getPendingInsertion() {
        return pendingInsertion;
    }

    public void setPendingInsertion(int pendingInsertion) {
        this.pendingInsertion = pendingInsertion;
    }

    ///////////////parcelable///
    @Override
        public int describeContents() {
            // Returns 0 because none of the values written to the Parcel is a file descriptor.
            return 0;
        }

        /**
         * Writes 29 values in a fixed order, and User(Parcel) reads them back one for one. A new
         * field must go in at the same position in both, with matching writeInt/readInt or
         * writeString/readString, or every later value lands in the wrong field. img, value,
         * status and the sync and audit columns are not written, so the receiving copy has them at
         * null or 0.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this._id);
            dest.writeString(this.usuario);
            dest.writeString(this.clave);
            dest.writeString(this.nombre);
            dest.writeString(this.area);
            dest.writeString(this.derechos);
            dest.writeString(this.foto);
            dest.writeInt(this.supervisor);
            dest.writeInt(this.activos);
            dest.writeInt(this.sacar);
            dest.writeString(this.opera);
            dest.writeInt(this.facturar);
            dest.writeInt(this.cobrar);
            dest.writeInt(this.facturas);
            dest.writeInt(this.devoluc);
            dest.writeInt(this.pagos);
            dest.writeInt(this.cotiza);
            dest.writeInt(this.cobranza);
            dest.writeInt(this.camfecha);
            dest.writeInt(this.numpoliza);
            dest.writeInt(this.periodos);
            dest.writeString(this.modificaprecio);
            dest.writeInt(this.existencia);
            dest.writeInt(this.existsalidas);
            dest.writeInt(this.gerenciales);
            dest.writeString(this.vendedor);
            dest.writeInt(this.surtirpedidos);
            dest.writeString(this.cobrador);
            dest.writeInt(this.idteller);
        }


    /**
     * Reads the values in exactly the order writeToParcel wrote them. A null string written with
     * writeString comes back null from readString.
     */
    public User(Parcel in) {
        this._id = in.readInt();
        this.usuario = in.readString();
        this.clave = in.readString();
        this.nombre = in.readString();
        this.area = in.readString();
        this.derechos = in.readString();
        this.foto = in.readString();
        this.supervisor = in.readInt();
        this.activos = in.readInt();
        this.sacar = in.readInt();
        this.opera = in.readString();
        this.facturar = in.readInt();
        this.cobrar = in.readInt();
        this.facturas = in.readInt();
        this.devoluc = in.readInt();
        this.pagos = in.readInt();
        this.cotiza = in.readInt();
        this.cobranza = in.readInt();
        this.camfecha = in.readInt();
        this.numpoliza = in.readInt();
        this.periodos = in.readInt();
        this.modificaprecio = in.readString();
        this.existencia = in.readInt();
        this.existsalidas = in.readInt();
        this.gerenciales = in.readInt();
        this.vendedor = in.readString();
        this.surtirpedidos= in.readInt();
        this.cobrador = in.readString();
        this.idteller = in.readInt();
    }

    /**
     * Android calls createFromParcel to rebuild a User passed through an Intent or Bundle, and
     * newArray to make typed arrays of them. The field must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            // Returns an array of the requested length whose slots stay null until filled.
            return new User[size];
        }
    };
}
