/*
 * Holds a brand's name and its list of models, which starts empty and is filled through getMotos.
 */
package app.manuales.core.model;

import java.util.ArrayList;

/**
 * A motorcycle brand with its models.
 */
public class Marca
{
    private String nombre;
    private ArrayList<Moto> motos = new ArrayList<>();

    public Marca(String nombre)
    {
        this.nombre = nombre;
    }

    public String getNombre()
    {
        return nombre;
    }

    public ArrayList<Moto> getMotos()
    {
        return motos;
    }
}
