/*
 * Describes the ObjectBox schema for Picture and User in code and returns a BoxStoreBuilder ready
 * to open a store. getModel serialises the schema to bytes with ModelBuilder, and builder() pairs
 * those bytes with the Picture_ and User_ entity info. Each entity and property carries a local id
 * and a long uid. The last-id calls must name the highest of each, which ties the numbers in this
 * file together.
 */
package com.dorlarex.nydxp.camera2.data;

import com.dorlarex.nydxp.camera2.dataevent.User_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(Picture_.__INSTANCE);
        builder.entity(User_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // These values repeat the id and uid of User, entity 2, which is the highest entity id
        // declared below.
        modelBuilder.lastEntityId(2, 8967234333394194006L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntityPicture(modelBuilder);
        buildEntityUser(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityPicture(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Picture");
        // lastPropertyId repeats the id 26 and the uid of parentPhotoTreeId, the last property
        // listed; a property added later would take id 27, and this call would have to name it.
        entityBuilder.id(1, 2612833615083860425L).lastPropertyId(26, 8424331842204623836L);
        entityBuilder.flags(1);
        // Names match the fields of Picture one for one, 26 in all, with ids 1 to 26 in
        // declaration order.
        entityBuilder.property("id", 6).id(1, 5121924728577185069L).flags(1);
        entityBuilder.property("taskId", 9).id(2, 1324145750979673149L);
        entityBuilder.property("registno", 9).id(3, 3993638969136967301L);
        entityBuilder.property("checkPhotoDescription", 9).id(4, 8078247520861062321L);
        entityBuilder.property("licenseNo", 9).id(5, 6263305324556631987L);
        entityBuilder.property("fileTypeCode", 9).id(6, 4717371574739033771L);
        entityBuilder.property("port", 9).id(7, 3176503115073632710L);
        entityBuilder.property("carId", 9).id(8, 4332759134242530481L);
        entityBuilder.property("comCode", 9).id(9, 542116736808532855L);
        entityBuilder.property("macAddr", 9).id(10, 7214050367502193124L);
        entityBuilder.property("manufacturer", 9).id(11, 5602501729176842311L);
        entityBuilder.property("cameraType", 9).id(12, 1823432069546147333L);
        entityBuilder.property("photoTime", 6).id(13, 6946895196379077222L).flags(4);
        entityBuilder.property("photoSize", 6).id(14, 2833616883169793596L).flags(4);
        entityBuilder.property("photoType", 9).id(15, 5008775241292597753L);
        entityBuilder.property("typeName", 9).id(16, 8504890560281754549L);
        entityBuilder.property("imageUri", 9).id(17, 4525338274142120418L);
        entityBuilder.property("thumbUri", 9).id(18, 9016119921753469278L);
        entityBuilder.property("update", 1).id(19, 1560399656842116055L).flags(4);
        entityBuilder.property("scheduleType", 9).id(20, 5686239377439141430L);
        entityBuilder.property("isSelected", 1).id(21, 6554943312217049836L).flags(4);
        entityBuilder.property("photoTreeId", 9).id(22, 8762527376726646943L);
        entityBuilder.property("collectFileType", 9).id(23, 2831540652694727876L);
        entityBuilder.property("level", 9).id(24, 2792265905087706917L);
        entityBuilder.property("collectFileTypeName", 9).id(25, 5490813193507391980L);
        entityBuilder.property("parentPhotoTreeId", 9).id(26, 8424331842204623836L);
        entityBuilder.entityDone();
    }

    private static void buildEntityUser(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("User");
        // As with Picture, lastPropertyId repeats the id and uid of the last property, name.
        entityBuilder.id(2, 8967234333394194006L).lastPropertyId(2, 8232973949102145184L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1596967842582100139L).flags(1);
        entityBuilder.property("name", 9).id(2, 8232973949102145184L);
        entityBuilder.entityDone();
    }
}
