/*
 * A UnidadePessoa whose string form is just its name.
 */
package saa.model;

public class Fazenda extends UnidadePessoa {
   
    @Override
    public String toString() {
        return super.getNomeUnidPessoa();
    }
}
