/*
 * Holds one manual's catalogue data (name, brand, model, URL) with the device-side state (last
 * page, purchased, downloaded, favourite). Screens copy stored state onto it, read it to draw rows
 * and set the flags through its setters. It defines no equals, so lists of manuals match entries
 * by object identity.
 */
package app.manuales.core.model;

/**
 * One manual of the catalogue: where it comes from, its file URL,
 * and the local state the user gives it (favourite, downloaded, purchased, last page read).
 */
public class ManualItem
{
    private String nombre;
    private String nombreMarca;
    private String nombreMoto;
    private String url;
    /**
     * The last page read; 0 until a stored value is copied on.
     */
    private int pagina;
    /**
     * Starts false; set from the device's purchase record or by a purchase.
     */
    private boolean comprado;
    /**
     * True when the manual's file exists on the device.
     */
    private boolean download;
    private boolean favorito;

    /**
     * Leaves the text fields null, the page at 0 and every flag false, for the setters to fill.
     */
    public ManualItem()
    {
    }

    /**
     * The four catalogue values; the page stays at 0 and every flag starts false.
     */
    public ManualItem(String nombre, String nombreMarca, String nombreMoto, String url)
    {
        this.nombre = nombre;
        this.nombreMarca = nombreMarca;
        this.nombreMoto = nombreMoto;
        this.url = url;
    }

    public String getNombre()
    {
        return nombre;
    }

    public void setNombre(String nombre)
    {
        this.nombre = nombre;
    }

    public String getNombreMarca()
    {
        return nombreMarca;
    }

    public void setNombreMarca(String nombreMarca)
    {
        this.nombreMarca = nombreMarca;
    }

    public String getNombreMoto()
    {
        return nombreMoto;
    }

    public void setNombreMoto(String nombreMoto)
    {
        this.nombreMoto = nombreMoto;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public int getPagina()
    {
        return pagina;
    }

    public void setPagina(int pagina)
    {
        this.pagina = pagina;
    }

    public boolean isComprado()
    {
        return comprado;
    }

    public void setComprado(boolean comprado)
    {
        this.comprado = comprado;
    }

    public boolean isDownload()
    {
        return download;
    }

    public void setDownload(boolean download)
    {
        this.download = download;
    }

    public boolean isFavorito()
    {
        return favorito;
    }

    public void setFavorito(boolean favorito)
    {
        this.favorito = favorito;
    }
}
